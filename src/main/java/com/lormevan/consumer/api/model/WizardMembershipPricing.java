/*
 * Holds a membership's pricing: slashed and final prices, currency, duration, discount labels, a
 * percentage, a flat discount value and a promo flag. Gson fills the annotated fields from their
 * JSON keys and the others by their own names. The ten-argument constructor sets every field
 * directly, and writeToParcel and the Parcel constructor copy the same ten fields in one fixed
 * order. The promo flag crosses the Parcel as a byte, 1 for true and 0 for false.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class WizardMembershipPricing extends BaseModel implements Parcelable {

    public static final Creator<WizardMembershipPricing> CREATOR = new Creator<WizardMembershipPricing>() {
        @Override
        public WizardMembershipPricing createFromParcel(Parcel in) {
            return new WizardMembershipPricing(in);
        }

        @Override
        public WizardMembershipPricing[] newArray(int size) {
            return new WizardMembershipPricing[size];
        }
    };

    @SerializedName("membership_slashed_price")
    public double slashedPrice;
    @SerializedName("membership_final_price")
    public double finalPrice;

    public String currency;
    @SerializedName("currency_symbol")
    public String currencySymbol;
    @SerializedName("membership_duration")
    public String membershipDuration;
    /**
     * These five fields have no SerializedName, so their JSON keys must match the Java names
     * exactly, such as discountFlatValue.
     */
    public String currentMembershipDiscountLabel;
    public String discountLabel;
    public double percentage;
    public double discountFlatValue;
    public boolean showPromo;

    public WizardMembershipPricing() {
    }

    /**
     * The argument order differs from the declaration order: percentage and discountFlatValue come
     * right after the two prices, which matches the Parcel order.
     */
    public WizardMembershipPricing(double slashedPrice, double finalPrice, double percentage, double discountFlatValue, String currency, String currencySymbol, String membershipDuration, String currentMembershipDiscountLabel, String discountLabel, boolean showPromo) {
        this.slashedPrice = slashedPrice;
        this.finalPrice = finalPrice;
        this.percentage = percentage;
        this.discountFlatValue = discountFlatValue;
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.membershipDuration = membershipDuration;
        this.currentMembershipDiscountLabel = currentMembershipDiscountLabel;
        this.discountLabel = discountLabel;
        this.showPromo = showPromo;
    }

    public WizardMembershipPricing(Parcel in) {
        slashedPrice = in.readDouble();
        finalPrice = in.readDouble();
        percentage = in.readDouble();
        discountFlatValue = in.readDouble();
        currency = in.readString();
        currencySymbol = in.readString();
        membershipDuration = in.readString();
        currentMembershipDiscountLabel = in.readString();
        discountLabel = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only writes 1 or 0.
        showPromo = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the doubles first, then the strings, then the flag byte, and the Parcel
        // constructor reads them in this exact order.
        dest.writeDouble(slashedPrice);
        dest.writeDouble(finalPrice);
        dest.writeDouble(percentage);
        dest.writeDouble(discountFlatValue);
        dest.writeString(currency);
        dest.writeString(currencySymbol);
        dest.writeString(membershipDuration);
        dest.writeString(currentMembershipDiscountLabel);
        dest.writeString(discountLabel);
        dest.writeByte((byte) (showPromo ? 1 : 0));
    }

    @Override
    public String toString() {
        // Prints every field, with the strings in single quotes, ending for example with
        // showPromo=true}.
        return "WizardMembershipPricing{" +
                "slashedPrice=" + slashedPrice +
                ", finalPrice=" + finalPrice +
                ", currency='" + currency + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", membershipDuration='" + membershipDuration + '\'' +
                ", currentMembershipDiscountLabel='" + currentMembershipDiscountLabel + '\'' +
                ", discountLabel='" + discountLabel + '\'' +
                ", percentage=" + percentage +
                ", discountFlatValue=" + discountFlatValue +
                ", showPromo=" + showPromo +
                '}';
    }
}
