/*
 * A coupon offered or applied on a listing: its code, title, description, icon and terms page.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponInfo implements Parcelable {

    @SerializedName("code")
    public String code;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("tnc_url")
    public String tncUrl;

    public CouponInfo() {
    }

    protected CouponInfo(Parcel in) {
        code = in.readString();
        title = in.readString();
        description = in.readString();
        iconUrl = in.readString();
        tncUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(iconUrl);
        dest.writeString(tncUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel source) {
            return new CouponInfo(source);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };
}
