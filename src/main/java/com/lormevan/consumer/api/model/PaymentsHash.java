/*
 * One line of a booking's payments or services: its name, amount and amount as shown, when it was
 * paid, and for a service its type.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentsHash implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("amount")
    public double amount;
    @SerializedName("display_amount")
    public String displayAmount;
    @SerializedName("payment_date")
    public String paymentDate;
    @SerializedName("service_type")
    public String serviceType;

    public PaymentsHash() {
    }

    protected PaymentsHash(Parcel in) {
        name = in.readString();
        amount = in.readDouble();
        displayAmount = in.readString();
        paymentDate = in.readString();
        serviceType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(amount);
        dest.writeString(displayAmount);
        dest.writeString(paymentDate);
        dest.writeString(serviceType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentsHash> CREATOR = new Creator<PaymentsHash>() {
        @Override
        public PaymentsHash createFromParcel(Parcel source) {
            return new PaymentsHash(source);
        }

        @Override
        public PaymentsHash[] newArray(int size) {
            return new PaymentsHash[size];
        }
    };
}
