/*
 * Wraps the list of meal prices, read from the JSON key "meals", and parcels it with Parcel's
 * typed-list helpers. The write and read sides stay symmetric through writeTypedList and
 * createTypedArrayList with MealPricing.CREATOR.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ServicePricing extends BaseModel implements Parcelable {

    public static final Creator<ServicePricing> CREATOR = new Creator<ServicePricing>() {
        @Override
        public ServicePricing createFromParcel(Parcel source) {
            return new ServicePricing(source);
        }

        @Override
        public ServicePricing[] newArray(int size) {
            return new ServicePricing[size];
        }
    };

    public List<MealPricing> getMealPricing() {
        return mealPricing;
    }

    public void setMealPricing(List<MealPricing> mealPricing) {
        this.mealPricing = mealPricing;
    }

    @SerializedName("meals")
    public List<MealPricing> mealPricing;

    public ServicePricing(Parcel source) {
        // createTypedArrayList pairs with writeTypedList below. A null list is written as a -1
        // length and comes back as null, and each element is rebuilt through MealPricing.CREATOR.
        mealPricing = source.createTypedArrayList(MealPricing.CREATOR);
    }

    @Override
    public String toString() {
        // Concatenating the list calls each MealPricing element's toString.
        return "ServicePricing{" + "mealPricing=" + mealPricing + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mealPricing);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
