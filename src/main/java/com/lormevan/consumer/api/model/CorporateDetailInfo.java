/*
 * Corporate details of a listing: whether to show the corporate banner.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CorporateDetailInfo implements Parcelable {

    @SerializedName("show_banner")
    private boolean showBanner;

    public CorporateDetailInfo() {
    }

    protected CorporateDetailInfo(Parcel in) {
        showBanner = in.readByte() != 0;
    }

    public boolean shouldShowBanner() {
        return showBanner;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showBanner ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CorporateDetailInfo> CREATOR = new Creator<CorporateDetailInfo>() {
        @Override
        public CorporateDetailInfo createFromParcel(Parcel source) {
            return new CorporateDetailInfo(source);
        }

        @Override
        public CorporateDetailInfo[] newArray(int size) {
            return new CorporateDetailInfo[size];
        }
    };
}
