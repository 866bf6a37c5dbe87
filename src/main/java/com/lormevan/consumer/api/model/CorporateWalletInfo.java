/*
 * A corporate user's booking limits: room nights allowed and booked, and the highest single-occupancy
 * price allowed, in the currency shown.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CorporateWalletInfo implements Parcelable {

    @SerializedName("total_room_nights_allowed")
    public int totalRoomNightsAllowed;
    @SerializedName("room_nights_booked")
    public List<CorporateRoomNightInfo> roomNightsBooked;
    @SerializedName("currency_symbol")
    public String currencySymbol;
    @SerializedName("allowed_single_occupancy_price")
    public double allowedSingleOccupancyPrice;

    public CorporateWalletInfo() {
    }

    protected CorporateWalletInfo(Parcel in) {
        totalRoomNightsAllowed = in.readInt();
        roomNightsBooked = in.createTypedArrayList(CorporateRoomNightInfo.CREATOR);
        currencySymbol = in.readString();
        allowedSingleOccupancyPrice = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalRoomNightsAllowed);
        dest.writeTypedList(roomNightsBooked);
        dest.writeString(currencySymbol);
        dest.writeDouble(allowedSingleOccupancyPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CorporateWalletInfo> CREATOR = new Creator<CorporateWalletInfo>() {
        @Override
        public CorporateWalletInfo createFromParcel(Parcel source) {
            return new CorporateWalletInfo(source);
        }

        @Override
        public CorporateWalletInfo[] newArray(int size) {
            return new CorporateWalletInfo[size];
        }
    };
}
