/*
 * The approval state of a corporate booking, carried with the booking; the app reads none of it.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CorporateApprovalInfo implements Parcelable {

    public CorporateApprovalInfo() {
    }

    protected CorporateApprovalInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CorporateApprovalInfo> CREATOR = new Creator<CorporateApprovalInfo>() {
        @Override
        public CorporateApprovalInfo createFromParcel(Parcel source) {
            return new CorporateApprovalInfo(source);
        }

        @Override
        public CorporateApprovalInfo[] newArray(int size) {
            return new CorporateApprovalInfo[size];
        }
    };
}
