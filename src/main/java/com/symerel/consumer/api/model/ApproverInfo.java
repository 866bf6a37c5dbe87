/*
 * Carries a manager name read from JSON and passed between Android components as a Parcelable
 * holding that single string. The parcel constructor is protected and no other constructor is
 * declared, so outside code obtains instances through CREATOR or through JSON mapping.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApproverInfo extends BaseModel implements Parcelable {

    public static final Creator<ApproverInfo> CREATOR = new Creator<ApproverInfo>() {
        @Override
        public ApproverInfo createFromParcel(Parcel in) {
            return new ApproverInfo(in);
        }

        @Override
        public ApproverInfo[] newArray(int size) {
            return new ApproverInfo[size];
        }
    };
    @SerializedName(value = "manager_name")
    public String managerName;

    protected ApproverInfo(Parcel in) {
        managerName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the parcel constructor, which reads this one string back.
        parcel.writeString(managerName);
    }
}
