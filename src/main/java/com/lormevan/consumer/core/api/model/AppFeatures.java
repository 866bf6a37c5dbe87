/*
 * Feature flags that Gson reads from the annotated JSON keys and that pass between components as a
 * Parcelable. Each boolean is parcelled as one byte, 1 for true and 0 for false. When read back,
 * any non-zero byte counts as true.
 */
package com.lormevan.consumer.core.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppFeatures implements Parcelable {

    @SerializedName("enable_chat")
    public boolean isChatEnabled;

    @SerializedName("enabled_call_us")
    public boolean isCallUsEnabled;

    @SerializedName("should_show_rpd")
    public boolean shouldShowRPD;

    @SerializedName("expose_coupon_feature")
    public boolean showHotelCoupons;

    @SerializedName("captain_inactive")
    public boolean captainInactive;

    public AppFeatures() {}

    /**
     * Reads the five bytes in exactly the order writeToParcel() writes them. A new flag must go at
     * the same position in both methods, or every later flag shifts.
     */
    public AppFeatures(Parcel in) {
        isChatEnabled = in.readByte() != 0;
        isCallUsEnabled = in.readByte() != 0;
        shouldShowRPD = in.readByte() != 0;
        showHotelCoupons = in.readByte() != 0;
        captainInactive = in.readByte() != 0;
    }

    /**
     * The platform uses this to rebuild instances from a parcel through the Parcel constructor.
     */
    public static final Creator<AppFeatures> CREATOR = new Creator<AppFeatures>() {
        @Override
        public AppFeatures createFromParcel(Parcel in) {
            return new AppFeatures(in);
        }

        @Override
        public AppFeatures[] newArray(int size) {
            return new AppFeatures[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isChatEnabled ? 1 : 0));
        dest.writeByte((byte) (isCallUsEnabled ? 1 : 0));
        dest.writeByte((byte) (shouldShowRPD ? 1 : 0));
        dest.writeByte((byte) (showHotelCoupons ? 1 : 0));
        dest.writeByte((byte) (captainInactive ? 1 : 0));
    }
}
