/*
 * Models a discount decoded from JSON and carried between components as a Parcelable.
 * writeToParcel writes type, then four doubles, then the display text and the code. The Parcel
 * constructor reads them back in that same order, so both methods must change together.
 */
package com.lormevan.consumer.foodMenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class Discount extends BaseModel implements Parcelable {

    /**
     * Android uses this CREATOR to rebuild Discount objects and arrays from a Parcel.
     */
    public static final Creator<Discount> CREATOR = new Creator<Discount>() {
        public Discount createFromParcel(Parcel in) {
            return new Discount(in);
        }

        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };
    public String type;
    @SerializedName(value = "minimum_value")
    public double minimumValue;
    @SerializedName(value = "maximum_discount")
    public double maximumDiscount;
    @SerializedName(value = "discount_value")
    public double discountValue;
    @SerializedName(value = "discount_percent")
    public double discountPercentage;
    @SerializedName(value = "text")
    public String displayText;
    @SerializedName(value = "code")
    public String discountCode;

    /**
     * The order must mirror writeToParcel: one string, four doubles, two strings. One double too
     * many or too few would misalign the strings that follow.
     */
    public Discount(Parcel in) {
        type = in.readString();
        minimumValue = in.readDouble();
        maximumDiscount = in.readDouble();
        discountValue = in.readDouble();
        discountPercentage = in.readDouble();
        displayText = in.readString();
        discountCode = in.readString();
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public String getDisplayText() {
        return displayText;
    }

    public double getMaximumDiscount() {
        return maximumDiscount;
    }

    public double getMinimumValue() {
        return minimumValue;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeDouble(minimumValue);
        dest.writeDouble(maximumDiscount);
        dest.writeDouble(discountValue);
        dest.writeDouble(discountPercentage);
        dest.writeString(displayText);
        dest.writeString(discountCode);
    }

    /**
     * Groups String constants inside an annotation type. Members of an annotation interface are
     * implicitly public static final, so they work as plain constants such as
     * Discount.DiscountType.FLAT.
     */
    public @interface DiscountType {
        String FLAT = "FLAT";
        String FLAT_PERCENTAGE = "FLAT_PERCENTAGE";
    }
}
