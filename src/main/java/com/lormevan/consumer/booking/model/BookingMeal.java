/*
 * Holds a booking's meal choice: a category code, a numeric amount and a display string. Gson
 * fills categoryCode from "category_code", amount from "amount" and displayAmount from
 * "display_amount". Parcelling writes and reads the three fields in one fixed order: code, then
 * amount, then display amount.
 */
package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class BookingMeal extends BaseModel implements Parcelable {

    @SerializedName("category_code")
    private String categoryCode;
    private double amount;
    @SerializedName("display_amount")
    public String displayAmount;

    public double getAmount() {
        return amount;
    }

    /**
     * Leaves every field at its default, with null strings and an amount of 0.0, until the setters
     * are called.
     */
    public BookingMeal() {
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryCode);
        dest.writeDouble(this.amount);
        dest.writeString(this.displayAmount);
    }

    /**
     * The reads must follow the writes in writeToParcel exactly: a string, then a double, then a
     * string.
     */
    public BookingMeal(Parcel source) {
        this.categoryCode = source.readString();
        this.amount = source.readDouble();
        this.displayAmount = source.readString();
    }

    public static final Parcelable.Creator<BookingMeal> CREATOR = new
            Parcelable.Creator<BookingMeal>() {
                @Override
                public BookingMeal createFromParcel(Parcel source) {
                    return new BookingMeal(source);
                }

                @Override
                public BookingMeal[] newArray(int size) {
                    return new BookingMeal[size];
                }
            };
}
