package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a room category's rate list, as the server sends it; nothing reads its fields yet.
 * With no fields its parcel form is empty, which still keeps the list's length.
 */
public class RateStrategy implements Parcelable {
    public static final Creator<RateStrategy> CREATOR = new Creator<RateStrategy>() {
        @Override
        public RateStrategy createFromParcel(Parcel in) {
            return new RateStrategy();
        }

        @Override
        public RateStrategy[] newArray(int size) {
            return new RateStrategy[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
