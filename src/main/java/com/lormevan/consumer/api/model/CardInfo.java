/*
 * Carries the fields of a card payment request as public mutable fields: card number, cvv, expiry,
 * payment type, amounts, redirect URL, bank, phone, merchant, order, token and checksum. It copies
 * them through a Parcel. The Parcel constructor reads the fields in the fixed order writeToParcel
 * writes them. That order is not the declaration order, so any new field must go in at the same
 * position in both. SerializedName maps several fields to lowercase JSON keys.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class CardInfo extends BaseModel implements Parcelable {

    public final static Parcelable.Creator<CardInfo> CREATOR = new Parcelable.Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel source) {
            return new CardInfo(source);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    public String update;
    @SerializedName("ccnumber")
    public String ccNumber;
    public String cvv;
    @SerializedName("expmonth")
    public String expMonth;
    @SerializedName("expyear")
    public String expYear;
    @SerializedName("paymenttype")
    public String paymentType;
    @SerializedName("redirecturl")
    public String redirectUrl;
    public double amount;
    public String checksum;
    @SerializedName("bankname")
    public String bankName;
    public String cell;
    @SerializedName("merchantname")
    public String merchantName;
    @SerializedName("orderid")
    public String orderId;
    public String mid;
    public String token;
    @SerializedName("orderamount")
    public long orderAmount;

    /**
     * Builds an empty instance to be filled field by field. Every field starts as null or zero.
     */
    public CardInfo() {
        super();
    }

    public CardInfo(Parcel source) {
        update = source.readString();
        ccNumber = source.readString();
        cvv = source.readString();
        expMonth = source.readString();
        expYear = source.readString();
        paymentType = source.readString();
        // amount sits between paymentType and redirectUrl in the stream, not where it is declared.
        // Moving it on one side only misreads every field after it.
        amount = source.readDouble();
        redirectUrl = source.readString();
        bankName = source.readString();
        cell = source.readString();
        merchantName = source.readString();
        orderId = source.readString();
        mid = source.readString();
        // orderAmount is read as a long and amount as a double. Each read call must match the
        // write call's type, or the stream falls out of step.
        orderAmount = source.readLong();
        token = source.readString();
        checksum = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(update);
        dest.writeString(ccNumber);
        dest.writeString(cvv);
        dest.writeString(expMonth);
        dest.writeString(expYear);
        dest.writeString(paymentType);
        dest.writeDouble(amount);
        dest.writeString(redirectUrl);
        dest.writeString(bankName);
        dest.writeString(cell);
        dest.writeString(merchantName);
        dest.writeString(orderId);
        dest.writeString(mid);
        dest.writeLong(orderAmount);
        dest.writeString(token);
        dest.writeString(checksum);
    }
}
