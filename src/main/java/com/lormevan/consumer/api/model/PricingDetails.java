/*
 * Gson-mapped container for the wizard, owner-money and services pricing blocks. It is parcelled
 * by writing each nested object as a Parcelable in a fixed order that the Parcel constructor reads
 * back in the same order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class PricingDetails extends BaseModel implements Parcelable {


    @SerializedName("wizard")
    public DiscountDetails wizardDiscountDetails;

    @SerializedName("owner_money")
    public DiscountDetails ownerDiscountDetails;

    @SerializedName("services")
    public ServicePricing servicePricing;

    public PricingDetails(Parcel in) {
        // The reads must follow writeToParcel's order; a null written by writeParcelable reads
        // back as null.
        wizardDiscountDetails = in.readParcelable(DiscountDetails.class.getClassLoader());
        ownerDiscountDetails = in.readParcelable(DiscountDetails.class.getClassLoader());
        servicePricing = in.readParcelable(ServicePricing.class.getClassLoader());
    }

    public static final Creator<PricingDetails> CREATOR = new Creator<PricingDetails>() {
        @Override
        public PricingDetails createFromParcel(Parcel in) {
            return new PricingDetails(in);
        }

        @Override
        public PricingDetails[] newArray(int size) {
            return new PricingDetails[size];
        }
    };

    @Override
    public String toString() {
        return "PricingDetails{" +
                "wizardDiscountDetails=" + wizardDiscountDetails +
                ", ownerDiscountDetails=" + ownerDiscountDetails +
                ", servicePricing=" + servicePricing +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(wizardDiscountDetails, flags);
        dest.writeParcelable(ownerDiscountDetails, flags);
        dest.writeParcelable(servicePricing, flags);
    }
}
