/*
 * Holds a slashed amount and a final amount decoded from JSON, carried through a Parcel as two
 * doubles with slasherAmount first and finalAmount second.
 */
package com.lormevan.consumer.foodMenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class Pricing extends BaseModel implements Parcelable {

    public static final Creator<Pricing> CREATOR = new Creator<Pricing>() {
        public Pricing createFromParcel(Parcel in) {
            return new Pricing(in);
        }

        public Pricing[] newArray(int size) {
            return new Pricing[size];
        }
    };
    @SerializedName(value = "slasher_amount")
    public double slasherAmount;
    @SerializedName(value = "final_amount")
    public double finalAmount;

    /**
     * Reads in the same order that writeToParcel writes. Because both values are doubles, swapping
     * the two lines would silently exchange the amounts.
     */
    public Pricing(Parcel in) {
        slasherAmount = in.readDouble();
        finalAmount = in.readDouble();
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public double getSlasherAmount() {
        return slasherAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(slasherAmount);
        dest.writeDouble(finalAmount);
    }
}
