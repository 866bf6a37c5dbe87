/*
 * Pairs a category code with a list of amounts, filled from the JSON keys category_code and amount
 * or from a Parcel. writeToParcel writes the code and then the list, and the Parcel constructor
 * reads them back in that same order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MealPricing extends BaseModel implements Parcelable {

    @SerializedName("category_code")
    private String categoryCode;

    @SerializedName("amount")
    private List<Double> amounts;

    public MealPricing(Parcel in) {
        categoryCode = in.readString();
        // readList adds into the list it is given rather than returning a new one, so the list has
        // to exist before the call.
        amounts = new ArrayList<>();
        // Double's class loader is supplied so that readList can resolve the element type.
        in.readList(amounts, Double.class.getClassLoader());
    }

    public List<Double> getAmounts() {
        return amounts;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setAmounts(List<Double> amounts) {
        this.amounts = amounts;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    @Override
    public String toString() {
        return "MealPricing{" +
                "categoryCode='" + categoryCode + '\'' +
                ", amounts=" + amounts +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryCode);
        // writeList stores each amount with a type tag, which readList on the other side uses to
        // rebuild the Double values.
        dest.writeList(amounts);
    }

    public static final Creator<MealPricing> CREATOR = new Creator<MealPricing>() {
        @Override
        public MealPricing createFromParcel(Parcel in) {
            return new MealPricing(in);
        }

        @Override
        public MealPricing[] newArray(int size) {
            return new MealPricing[size];
        }
    };
}
