/*
 * One room of a booking: its id and number, the guests in it (adults, children, or the total
 * noOfPerson), its category, and whether it was upgraded.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookingRoom implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("room_number")
    public String roomNumber;
    @SerializedName("no_of_person")
    public int noOfPerson;
    @SerializedName("adults")
    public int adults;
    @SerializedName("children")
    public int children;
    @SerializedName("room_category")
    public BookingRoomCategory roomCategory;
    @SerializedName("is_upgraded")
    public boolean isUpgraded;

    public BookingRoom() {
    }

    protected BookingRoom(Parcel in) {
        id = in.readInt();
        roomNumber = in.readString();
        noOfPerson = in.readInt();
        adults = in.readInt();
        children = in.readInt();
        roomCategory = in.readParcelable(BookingRoomCategory.class.getClassLoader());
        isUpgraded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(roomNumber);
        dest.writeInt(noOfPerson);
        dest.writeInt(adults);
        dest.writeInt(children);
        dest.writeParcelable(roomCategory, flags);
        dest.writeByte((byte) (isUpgraded ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookingRoom> CREATOR = new Creator<BookingRoom>() {
        @Override
        public BookingRoom createFromParcel(Parcel source) {
            return new BookingRoom(source);
        }

        @Override
        public BookingRoom[] newArray(int size) {
            return new BookingRoom[size];
        }
    };
}
