package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "limitations" part of a booking's hotel policy; the booking keeps and parcels it, and reads none of its
 * contents.
 */
public class LimitationsData implements Parcelable {
    public LimitationsData() {
    }

    public LimitationsData(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<LimitationsData> CREATOR = new Creator<LimitationsData>() {
        @Override
        public LimitationsData createFromParcel(Parcel in) {
            return new LimitationsData(in);
        }

        @Override
        public LimitationsData[] newArray(int size) {
            return new LimitationsData[size];
        }
    };
}
