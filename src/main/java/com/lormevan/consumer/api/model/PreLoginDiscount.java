/*
 * Carries a pre-login discount's display text and discount value, both as strings, across an
 * Android Parcel.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PreLoginDiscount implements Parcelable {

    public String text;

    public String discount;

    /**
     * Reads in the same order writeToParcel writes, text then discount; if either side changed its
     * order, the two values would come back swapped.
     */
    public PreLoginDiscount(Parcel in) {
        text = in.readString();
        discount = in.readString();
    }

    public String getDiscount() {
        return discount;
    }

    public String getText() {
        return text;
    }

    public static final Creator<PreLoginDiscount> CREATOR = new Creator<PreLoginDiscount>() {
        @Override
        public PreLoginDiscount createFromParcel(Parcel in) {
            return new PreLoginDiscount(in);
        }

        @Override
        public PreLoginDiscount[] newArray(int size) {
            return new PreLoginDiscount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(text);
        parcel.writeString(discount);
    }
}
