/*
 * Carries one reason string from JSON and across Parcels. writeToParcel writes the string and the
 * Parcel constructor reads it back, so the two must change together if fields are added.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class ApprovalInfo extends BaseModel implements Parcelable {

    @SerializedName("reason")
    public String reason;

    /**
     * Builds the object directly from a known reason, as opposed to the Parcel constructor used by
     * CREATOR.
     */
    public ApprovalInfo(String reason) {
        this.reason = reason;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reason);
    }

    public static final Creator<ApprovalInfo> CREATOR = new Creator<ApprovalInfo>() {

        @Override
        public ApprovalInfo createFromParcel(Parcel source) {

            return new ApprovalInfo(source);
        }

        @Override
        public ApprovalInfo[] newArray(int size) {

            return new ApprovalInfo[size];
        }
    };

    public ApprovalInfo(Parcel in) {
        this.reason = in.readString();
    }

    @Override
    public int describeContents() {

        return 0;
    }
}
