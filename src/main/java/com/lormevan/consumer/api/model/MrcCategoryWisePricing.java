/*
 * Pricing for one category: slasher and final prices, their summed forms, a discount percentage,
 * tax info and clusivity, a wizard price block and a list of slot factor configs, read from JSON
 * or from a Parcel. The Parcel constructor and writeToParcel use the same order: five floats, then
 * the wizard block, tax clusivity, tax info and the slot list. getMinimumSlotFactorConfig picks
 * the config with the smallest factor using the inner SlotFactorComp comparator.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.search.model.SlotFactorConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AppUtils;
import com.google.gson.annotations.SerializedName;

public class MrcCategoryWisePricing extends BaseModel implements Parcelable {

    @SerializedName("slasher_price")
    private float slasherPrice;
    @SerializedName("final_price")
    private float finalPrice;
    @SerializedName("summed_price")
    private float summedPrice;
    @SerializedName("summed_slasher_price")
    private float summedSlasherPrice;
    @SerializedName("discount_percentage")
    private float discountPercentage;
    @SerializedName("tax_info")
    private TaxInfo taxInfo;
    @SerializedName("slot_factor_config")
    private List<SlotFactorConfig> slotFactorConfigList;
    @SerializedName("wizard")
    private MrcWizardCategoryWisePricingModel wizardPriceInfo;
    @SerializedName("tax_clusivity")
    private String taxClusivity;

    public MrcCategoryWisePricing(Parcel in) {
        slasherPrice = in.readFloat();
        finalPrice = in.readFloat();
        summedPrice = in.readFloat();
        summedSlasherPrice = in.readFloat();
        discountPercentage = in.readFloat();
        // readParcelable, given the class's loader, rebuilds the nested object that
        // writeParcelable stored; a null written there comes back as null.
        wizardPriceInfo = in.readParcelable(MrcWizardCategoryWisePricingModel.class.getClassLoader());
        taxClusivity = in.readString();
        taxInfo = in.readParcelable(TaxInfo.class.getClassLoader());
        // The list is created first because readList adds into an existing list.
        slotFactorConfigList = new ArrayList<>();
        in.readList(slotFactorConfigList, SlotFactorConfig.class.getClassLoader());
    }

    public float getDiscountPercentage() {
        return discountPercentage;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    /**
     * Returns null for a null or empty list. Otherwise Collections.min walks the list once and
     * keeps the first element with the smallest factor, so factors 1.2, 0.8, 0.8 give the first
     * 0.8 entry. Elements and their factors must be non-null, because compare calls
     * getFactor().compareTo on both.
     */
    public SlotFactorConfig getMinimumSlotFactorConfig() {

        if (AppUtils.isNullOrEmptyCollection(slotFactorConfigList)) {
            return null;
        } else {
            return Collections.min(slotFactorConfigList, new SlotFactorComp());
        }
    }

    public float getSlasherPrice() {
        return slasherPrice;
    }

    public List<SlotFactorConfig> getSlotFactorConfigList() {
        return slotFactorConfigList;
    }

    public float getSummedPrice() {
        return summedPrice;
    }

    public float getSummedSlasherPrice() {
        return summedSlasherPrice;
    }

    public String getTaxClusivity() {
        return taxClusivity;
    }

    public TaxInfo getTaxInfo() {
        return taxInfo;
    }

    public MrcWizardCategoryWisePricingModel getWizardPriceInfo() {
        return wizardPriceInfo;
    }

    public void setSlotFactorConfigList(List<SlotFactorConfig> slotFactorConfigList) {
        this.slotFactorConfigList = slotFactorConfigList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(slasherPrice);
        dest.writeFloat(finalPrice);
        dest.writeFloat(summedPrice);
        dest.writeFloat(summedSlasherPrice);
        dest.writeFloat(discountPercentage);
        // writeParcelable records the object's class name, so the reader can find the matching
        // CREATOR for wizardPriceInfo and later taxInfo.
        dest.writeParcelable(wizardPriceInfo, flags);
        dest.writeString(taxClusivity);
        dest.writeParcelable(taxInfo, flags);
        // Each SlotFactorConfig is written with a type tag, and the read side resolves it with
        // SlotFactorConfig's class loader.
        dest.writeList(slotFactorConfigList);
    }

    public static final Creator<MrcCategoryWisePricing> CREATOR = new Creator<MrcCategoryWisePricing>() {
        @Override
        public MrcCategoryWisePricing createFromParcel(Parcel in) {
            return new MrcCategoryWisePricing(in);
        }

        @Override
        public MrcCategoryWisePricing[] newArray(int size) {
            return new MrcCategoryWisePricing[size];
        }
    };

    /**
     * Orders configs in ascending order of getFactor(), using the factor's own compareTo; as an
     * inner class, each instance holds a reference to the enclosing pricing object.
     */
    public class SlotFactorComp implements Comparator<SlotFactorConfig> {

        @Override
        public int compare(SlotFactorConfig o1, SlotFactorConfig o2) {
            return o1.getFactor().compareTo(o2.getFactor());
        }
    }
}
