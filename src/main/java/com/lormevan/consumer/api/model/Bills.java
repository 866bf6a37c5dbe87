/*
 * Holds one bill entry from JSON: type, integer amount, display amount, name, update time and
 * currency symbol. It can be passed as a Parcelable. writeToParcel writes the six values in
 * declaration order, and the Parcel constructor reads them back in that same order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Bills implements Parcelable {

    @SerializedName("bill_type")
    public String billType;

    /**
     * Has no serialized name, so Gson maps it from the key amount; it is an int, kept apart from
     * the string displayAmount.
     */
    public int amount;

    @SerializedName("display_amount")
    public String displayAmount;

    public String name;

    @SerializedName("updated_at")
    public String billsDate;

    @SerializedName("currency_symbol")
    public String currencySymbol;

    public Bills() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billType);
        dest.writeInt(this.amount);
        dest.writeString(this.displayAmount);
        dest.writeString(this.name);
        dest.writeString(this.billsDate);
        dest.writeString(this.currencySymbol);
    }

    /**
     * Must read the same six values in the same order writeToParcel wrote them, or later fields
     * shift.
     */
    public Bills(Parcel in) {
        this.billType = in.readString();
        this.amount = in.readInt();
        this.displayAmount = in.readString();
        this.name = in.readString();
        this.billsDate = in.readString();
        this.currencySymbol = in.readString();
    }

    public static final Parcelable.Creator<Bills> CREATOR = new Parcelable.Creator<Bills>() {

        @Override
        public Bills createFromParcel(Parcel source) {

            return new Bills(source);
        }

        @Override
        public Bills[] newArray(int size) {

            return new Bills[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
