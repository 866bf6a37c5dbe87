/*
 * Collects a discount code with the booking details sent alongside it: amount, check-in and
 * check-out dates, room count and configuration, hotel and room category ids, the
 * oyoMoneyApplicable amount, channel, source and policy name. Most fields are tied to SerializedName keys.
 * Callers fill it through the no-argument constructor and the setters, or by direct field access.
 * It parcels all twelve fields, so writeToParcel and the Parcel constructor must list them in the
 * same order and with the same types.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class ValidateDiscountRequest extends BaseModel implements Parcelable {
    @SerializedName("code")
    public String code;
    @SerializedName("amount")
    public double amount;
    @SerializedName("checkin")
    public String checkInDate;
    @SerializedName("checkout")
    public String checkOutDate;
    @SerializedName("rooms")
    public int rooms;
    @SerializedName("hotel_id")
    public int hotelId;
    @SerializedName("rooms_config")
    public String roomsConfig;
    @SerializedName("room_category_id")
    public int roomCategoryId;
    @SerializedName("oyo_money_applicable")
    public double oyoMoneyApplicable;
    /**
     * channel and source carry no SerializedName annotation, unlike the fields around them.
     */
    public String channel;
    public String source;
    @SerializedName("policy_name")
    public String policyName;

    public void setCode(String code) {
        this.code = code;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setRoomsConfig(String roomsConfig) {
        this.roomsConfig = roomsConfig;
    }

    public void setRoomCategoryId(int roomCategoryId) {
        this.roomCategoryId = roomCategoryId;
    }

    public void setOyoMoneyApplicable(double oyoMoneyApplicable) {
        this.oyoMoneyApplicable = oyoMoneyApplicable;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPolicyName(String policyName) {this.policyName = policyName;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Doubles, ints and strings alternate in a fixed sequence. Reading amount with readInt
        // instead of readDouble, for example, would misalign every field after it.
        dest.writeString(this.code);
        dest.writeDouble(this.amount);
        dest.writeString(this.checkInDate);
        dest.writeString(this.checkOutDate);
        dest.writeInt(this.rooms);
        dest.writeInt(this.hotelId);
        dest.writeString(this.roomsConfig);
        dest.writeInt(this.roomCategoryId);
        dest.writeDouble(this.oyoMoneyApplicable);
        dest.writeString(this.channel);
        dest.writeString(this.source);
        dest.writeString(this.policyName);
    }

    /**
     * Leaves the strings null and the numbers at 0, so an id of 0 cannot be told apart from an
     * unset one.
     */
    public ValidateDiscountRequest() {
    }

    /**
     * Mirrors writeToParcel exactly: code, amount, checkInDate, checkOutDate, rooms, hotelId,
     * roomsConfig, roomCategoryId, oyoMoneyApplicable, channel, source, policyName.
     */
    public ValidateDiscountRequest(Parcel in) {
        this.code = in.readString();
        this.amount = in.readDouble();
        this.checkInDate = in.readString();
        this.checkOutDate = in.readString();
        this.rooms = in.readInt();
        this.hotelId = in.readInt();
        this.roomsConfig = in.readString();
        this.roomCategoryId = in.readInt();
        this.oyoMoneyApplicable = in.readDouble();
        this.channel = in.readString();
        this.source = in.readString();
        this.policyName = in.readString();
    }

    public static final Creator<ValidateDiscountRequest> CREATOR = new Creator<ValidateDiscountRequest>() {
        public ValidateDiscountRequest createFromParcel(Parcel source) {
            return new ValidateDiscountRequest(source);
        }

        public ValidateDiscountRequest[] newArray(int size) {
            return new ValidateDiscountRequest[size];
        }
    };
}
