/*
 * Gson-mapped card payment data, with lowercase JSON keys bound to camel-case fields through
 * SerializedName. The class parcels itself as fourteen strings and two longs. The write order
 * differs from the declaration order, so the Parcel constructor must follow writeToParcel and not
 * the field list.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CardInfo extends BaseModel implements Parcelable {

    /**
     * The annotation binds the lowercase JSON key. Fields without one, such as cell, cvv, update,
     * checksum, mid and token, map by their own names.
     */
    @SerializedName("ccnumber")
    public String ccNumber;

    public String cell;

    public String cvv;

    public String update;

    @SerializedName("expmonth")
    public String expMonth;

    @SerializedName("expyear")
    public String expYear;

    @SerializedName("paymenttype")
    public String paymentType;

    /**
     * amount and orderAmount are longs and are parceled with writeLong/readLong between the string
     * fields.
     */
    public long amount;

    @SerializedName("bankname")
    public String bankName;

    @SerializedName("redirecturl")
    public String redirectUrl;

    @SerializedName("merchantname")
    public String merchantName;

    @SerializedName("orderamount")
    public long orderAmount;

    @SerializedName("orderid")
    public String orderId;

    public String checksum;

    public String mid;

    public String token;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Starts with update, not with the first declared field. A new field must be added at the
        // same position here and in the Parcel constructor, or every later value shifts.
        dest.writeString(this.update);
        dest.writeString(this.ccNumber);
        dest.writeString(this.cvv);
        dest.writeString(this.expMonth);
        dest.writeString(this.expYear);
        dest.writeString(this.paymentType);
        dest.writeLong(this.amount);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.bankName);
        dest.writeString(this.cell);
        dest.writeString(this.merchantName);
        dest.writeString(this.orderId);
        dest.writeString(this.mid);
        dest.writeLong(this.orderAmount);
        dest.writeString(this.token);
        dest.writeString(this.checksum);
    }

    /**
     * The public no-arg constructor leaves every field at its default: null strings and zero
     * amounts.
     */
    public CardInfo(){
    }

    /**
     * Reads in exactly the order writeToParcel writes: update first, then the card fields, amount,
     * and so on through token and checksum.
     */
    protected CardInfo(Parcel in) {
        this.update = in.readString();
        this.ccNumber = in.readString();
        this.cvv = in.readString();
        this.expMonth = in.readString();
        this.expYear = in.readString();
        this.paymentType = in.readString();
        this.amount = in.readLong();
        this.redirectUrl = in.readString();
        this.bankName = in.readString();
        this.cell = in.readString();
        this.merchantName = in.readString();
        this.orderId = in.readString();
        this.mid = in.readString();
        this.orderAmount = in.readLong();
        this.token = in.readString();
        this.checksum = in.readString();
    }

    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel source) {
            return new CardInfo(source);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };
}
