/*
 * The category of one booked room: its name and icon code.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookingRoomCategory implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("icon_code")
    public String iconCode;

    public BookingRoomCategory() {
    }

    protected BookingRoomCategory(Parcel in) {
        name = in.readString();
        iconCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(iconCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookingRoomCategory> CREATOR = new Creator<BookingRoomCategory>() {
        @Override
        public BookingRoomCategory createFromParcel(Parcel source) {
            return new BookingRoomCategory(source);
        }

        @Override
        public BookingRoomCategory[] newArray(int size) {
            return new BookingRoomCategory[size];
        }
    };
}
