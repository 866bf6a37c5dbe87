/*
 * Holds a discount's percentage, maximum amount and default percentage, all as doubles read from
 * JSON. The object can also be written to and rebuilt from an Android Parcel.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class DiscountDetails extends BaseModel implements Parcelable {

    @SerializedName("discount_percentage")
    public double discountPercentage;

    @SerializedName("max_amount")
    public double maxDiscount;

    @SerializedName("default_percentage")
    public double defaultPercentage;

    /**
     * Reads the three doubles in the same order writeToParcel wrote them.
     */
    public DiscountDetails(Parcel in) {
        this.discountPercentage = in.readDouble();
        this.maxDiscount = in.readDouble();
        this.defaultPercentage = in.readDouble();
    }

    @Override
    public String toString() {
        // Prints defaultPercentage before maxDiscount, which is not the parcel order.
        return "DiscountDetails{" +
                "discountPercentage=" + discountPercentage +
                ", defaultPercentage=" + defaultPercentage +
                ", maxDiscount=" + maxDiscount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, percentage then max then default, must match the reading constructor.
        dest.writeDouble(this.discountPercentage);
        dest.writeDouble(this.maxDiscount);
        dest.writeDouble(this.defaultPercentage);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<DiscountDetails> CREATOR = new Creator<DiscountDetails>() {
        public DiscountDetails createFromParcel(Parcel source) {
            return new DiscountDetails(source);
        }

        public DiscountDetails[] newArray(int size) {
            return new DiscountDetails[size];
        }
    };
}
