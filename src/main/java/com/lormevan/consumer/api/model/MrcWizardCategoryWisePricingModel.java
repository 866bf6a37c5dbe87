/*
 * Holds a discount amount, a discount percentage and a default percentage for the wizard pricing
 * block, read from JSON or from a Parcel. The three doubles travel in the order default
 * percentage, discount amount, discount percentage, which differs from their declaration order.
 * The Parcel constructor and writeToParcel must keep that same order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class MrcWizardCategoryWisePricingModel extends BaseModel implements Parcelable {

    @SerializedName("discount_amount")
    private double discountAmount;
    @SerializedName("discount_percentage")
    private double discountPercentage;
    @SerializedName("default_percentage")
    private double defaultPercentage;

    /**
     * The map is initialised empty and is never written to or read from the parcel, so an instance
     * rebuilt from a parcel always has a new empty map.
     */
    private HashMap<String, MrcWizardCategoryWisePricingModel> map = new HashMap<>();

    public MrcWizardCategoryWisePricingModel(Parcel in) {
        // Reads follow writeToParcel's order, not the declaration order; because all three values
        // are doubles, swapping two lines would exchange values without any error.
        defaultPercentage = in.readDouble();
        discountAmount = in.readDouble();
        discountPercentage = in.readDouble();
    }

    public double getDefaultPercentage() {
        return defaultPercentage;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(defaultPercentage);
        dest.writeDouble(discountAmount);
        dest.writeDouble(discountPercentage);
    }

    public static final Creator<MrcWizardCategoryWisePricingModel> CREATOR = new Creator<MrcWizardCategoryWisePricingModel>() {
        @Override
        public MrcWizardCategoryWisePricingModel createFromParcel(Parcel in) {
            return new MrcWizardCategoryWisePricingModel(in);
        }

        @Override
        public MrcWizardCategoryWisePricingModel[] newArray(int size) {
            return new MrcWizardCategoryWisePricingModel[size];
        }
    };
}
