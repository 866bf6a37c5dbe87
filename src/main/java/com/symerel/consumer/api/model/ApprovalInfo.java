/*
 * Carries an approval reason read from the JSON key "reason" and passed between Android components
 * as a Parcelable. The parcel holds only that one string, written by writeToParcel and read back
 * through CREATOR and the parcel constructor.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApprovalInfo extends BaseModel implements Parcelable {

    public static final Creator<ApprovalInfo> CREATOR = new Creator<ApprovalInfo>() {
        @Override
        public ApprovalInfo createFromParcel(Parcel in) {
            return new ApprovalInfo(in);
        }

        @Override
        public ApprovalInfo[] newArray(int size) {
            return new ApprovalInfo[size];
        }
    };
    @SerializedName(value = "reason")
    public String reason;

    public ApprovalInfo(String reason) {
        this.reason = reason;
    }

    /**
     * Reads the string at the position writeToParcel wrote it; any new field must be written and
     * read in the same order.
     */
    protected ApprovalInfo(Parcel in) {
        reason = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(reason);
    }
}
