/*
 * Who approves a corporate user's bookings.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CorporateApproverInfo implements Parcelable {

    @SerializedName("manager_name")
    public String managerName;

    public CorporateApproverInfo() {
    }

    protected CorporateApproverInfo(Parcel in) {
        managerName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(managerName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CorporateApproverInfo> CREATOR = new Creator<CorporateApproverInfo>() {
        @Override
        public CorporateApproverInfo createFromParcel(Parcel source) {
            return new CorporateApproverInfo(source);
        }

        @Override
        public CorporateApproverInfo[] newArray(int size) {
            return new CorporateApproverInfo[size];
        }
    };
}
