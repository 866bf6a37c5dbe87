/*
 * The room category a booking is made in: its id, name and icon code.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoomCategoryBooking implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("icon_code")
    public String iconCode;

    public RoomCategoryBooking() {
    }

    protected RoomCategoryBooking(Parcel in) {
        id = in.readInt();
        name = in.readString();
        iconCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(iconCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomCategoryBooking> CREATOR = new Creator<RoomCategoryBooking>() {
        @Override
        public RoomCategoryBooking createFromParcel(Parcel source) {
            return new RoomCategoryBooking(source);
        }

        @Override
        public RoomCategoryBooking[] newArray(int size) {
            return new RoomCategoryBooking[size];
        }
    };
}
