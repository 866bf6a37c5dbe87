/*
 * Parcelable subscription plan with a name, validity, current, slasher and actual prices, discount
 * percentage and flat amount, tag, border theme, display name, and two flags for active and
 * selected. Prices and the flat discount are longs, and the two booleans travel as single bytes.
 * The parcel order is name, price, slasher price, active flag, tag, selected flag, percentage,
 * flat discount, actual price, validity, theme, display name. That order differs from the
 * declaration order, so writeToParcel and the constructor must change together.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class Plan extends BaseModel implements Parcelable {

    @SerializedName("policy_name")
    public String name;

    @SerializedName("validity")
    public String validity;

    public long price;

    @SerializedName("slasher_price")
    public long slasherPrice;

    @SerializedName("active")
    public boolean isCurrentPlan;

    public String tag;

    @SerializedName("selected")
    public boolean isSelected;

    @SerializedName("discount_percentage")
    public int percentage;

    @SerializedName("discount_flat")
    public long discountFlatValue;

    @SerializedName("actual_price")
    public long actualPrice;

    /**
     * Filled from the JSON key "border_color" and exposed through getTheme.
     */
    @SerializedName("border_color")
    public String theme;

    @SerializedName("display_plan_name")
    public String wizardDisplayName;

    @SerializedName("country_id")
    public int countryId;

    @SerializedName("country_name")
    public String countryName;

    public Plan() {
    }

    public Plan(Parcel in) {
        this.name = in.readString();
        this.price = in.readLong();
        this.slasherPrice = in.readLong();
        // Any non-zero byte reads as true. writeToParcel only writes 1 or 0, so an active plan is
        // written as 1 and read back as true.
        this.isCurrentPlan = in.readByte() != 0;
        this.tag = in.readString();
        this.isSelected = in.readByte() != 0;
        this.percentage = in.readInt();
        this.discountFlatValue = in.readLong();
        this.actualPrice = in.readLong();
        // validity is read near the end even though it is declared second, because writeToParcel
        // writes it after actualPrice.
        this.validity = in.readString();
        this.theme = in.readString();
        this.wizardDisplayName = in.readString();
        this.countryId = in.readInt();
        this.countryName = in.readString();
    }

    public long getActualPrice() {
        return actualPrice;
    }

    public long getDiscountFlatValue() {
        return discountFlatValue;
    }

    public String getName() {
        return name;
    }

    public int getPercentage() {
        return percentage;
    }

    public long getPrice() {
        return price;
    }

    public long getSlasherPrice() {
        return slasherPrice;
    }

    public String getTag() {
        return tag;
    }

    public String getTheme() {
        return theme;
    }

    public boolean isCurrentPlan() {
        return isCurrentPlan;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCurrentPlan(boolean currentPlan) {
        isCurrentPlan = currentPlan;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSlasherPrice(long slasherPrice) {
        this.slasherPrice = slasherPrice;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getWizardDisplayName() {
        return wizardDisplayName;
    }

    /** The cart keeps the country id as text, for example 91 as "91". */
    public String getCountryId() {
        return String.valueOf(countryId);
    }

    public String getCountryName() {
        return countryName;
    }

    public String getValidity() {
        return validity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(price);
        dest.writeLong(slasherPrice);
        // Booleans are encoded as byte 1 or 0, matching the != 0 test in the constructor.
        dest.writeByte((byte) (isCurrentPlan ? 1 : 0));
        dest.writeString(tag);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(percentage);
        dest.writeLong(discountFlatValue);
        dest.writeLong(actualPrice);
        dest.writeString(validity);
        dest.writeString(theme);
        // The order matches the constructor's reads, the country last.
        dest.writeString(wizardDisplayName);
        dest.writeInt(countryId);
        dest.writeString(countryName);
    }

    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel in) {
            return new Plan(in);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };
}
