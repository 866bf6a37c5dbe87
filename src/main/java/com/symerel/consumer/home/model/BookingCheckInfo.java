/*
 * Parcelable holder for three integer limits that Gson fills from the keys named in
 * @SerializedName and that Android copies between components through a Parcel.
 */
package com.symerel.consumer.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookingCheckInfo implements Parcelable {
    public static final Creator<BookingCheckInfo> CREATOR = new Creator<BookingCheckInfo>() {
        @Override
        public BookingCheckInfo createFromParcel(Parcel in) {
            return new BookingCheckInfo(in);
        }

        @Override
        public BookingCheckInfo[] newArray(int size) {
            return new BookingCheckInfo[size];
        }
    };
    @SerializedName("CREATE_BOOKING_ROOM_NUMBER")
    private int limitRoomNum;
    @SerializedName("CREATE_BOOKING_CHECK_TIME_NUMBER")
    private int limitDays;
    @SerializedName("CREATE_BOOKING_HOTEL_NUMBER")
    private int limitHotelNum;

    /**
     * Reads in the same order writeToParcel writes: room count, days, hotel count. Changing one
     * order without the other swaps values silently.
     */
    protected BookingCheckInfo(Parcel in) {
        limitRoomNum = in.readInt();
        limitDays = in.readInt();
        limitHotelNum = in.readInt();
    }

    public int getLimitRoomNum() {
        return limitRoomNum;
    }

    public int getLimitDays() {
        return limitDays;
    }

    public int getLimitHotelNum() {
        return limitHotelNum;
    }


    @Override
    public int describeContents() {
        // Returns 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(limitRoomNum);
        dest.writeInt(limitDays);
        dest.writeInt(limitHotelNum);
    }
}
