/*
 * Carries a referred person's name, which Gson reads from "referred_name", and passes it between
 * Android components as a Parcelable.
 */
package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookingAvailedReferral implements Parcelable {
    @SerializedName("referred_name")
    public String referredName;

    /**
     * Reads back the single string that writeToParcel writes; the two must stay in step.
     */
    public BookingAvailedReferral(Parcel parcel) {
        referredName = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(referredName);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to create typed arrays of a given
     * size.
     */
    public static final Creator<BookingAvailedReferral> CREATOR = new
            Creator<BookingAvailedReferral>() {
        @Override
        public BookingAvailedReferral createFromParcel(Parcel in) {
            return new BookingAvailedReferral(in);
        }

        @Override
        public BookingAvailedReferral[] newArray(int size) {
            return new BookingAvailedReferral[size];
        }
    };
}
