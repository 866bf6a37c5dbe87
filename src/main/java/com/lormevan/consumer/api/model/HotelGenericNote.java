/*
 * One bullet point of a listing message.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelGenericNote implements Parcelable {

    @SerializedName("label")
    public String label;

    public HotelGenericNote() {
    }

    protected HotelGenericNote(Parcel in) {
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelGenericNote> CREATOR = new Creator<HotelGenericNote>() {
        @Override
        public HotelGenericNote createFromParcel(Parcel source) {
            return new HotelGenericNote(source);
        }

        @Override
        public HotelGenericNote[] newArray(int size) {
            return new HotelGenericNote[size];
        }
    };
}
