/*
 * Identifies the partner app a request comes through: the partner, a hash and the time it was made.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppPartnerInfo implements Parcelable {

    @SerializedName("partner")
    public String partner;
    @SerializedName("hash")
    public String hash;
    @SerializedName("timestamp")
    public String timestamp;

    public AppPartnerInfo() {
    }

    protected AppPartnerInfo(Parcel in) {
        partner = in.readString();
        hash = in.readString();
        timestamp = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partner);
        dest.writeString(hash);
        dest.writeString(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppPartnerInfo> CREATOR = new Creator<AppPartnerInfo>() {
        @Override
        public AppPartnerInfo createFromParcel(Parcel source) {
            return new AppPartnerInfo(source);
        }

        @Override
        public AppPartnerInfo[] newArray(int size) {
            return new AppPartnerInfo[size];
        }
    };
}
