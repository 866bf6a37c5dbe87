/*
 * Holds a hotel's price totals for a room configuration, plus the discount percentages derived
 * from them for display. Both list-based constructors run initPricesByCalculation. It turns
 * per-room price lists into totals through PricingCalculator, derives the normal and reduced
 * discounts and applies wizard and owner percentages. It sets hasSlasher when the reduced discount
 * reaches the threshold. The hotel constructor also copies preformatted display strings when
 * category display pricing carries a reduced price. Parcelling writes only the three totals, the
 * room count and four percentages; after unparcelling, every other field keeps its Java default.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

import unnamed.AppUtils2;
import unnamed.PricingCalculator;
import unnamed.StringUtils4;
import unnamed.WizardHelper;

public class PriceInfo implements Parcelable {

    /**
     * Total of the prices extracted from the PricingInfo list; it is raised to normalPrice
     * whenever it comes out lower.
     */
    private double actualPrice;
    private double normalPrice;
    private double reducedPrice;

    /**
     * Divisor for every average getter; since the totals are doubles, a count of zero yields
     * Infinity or NaN rather than an exception.
     */
    private int roomCount;

    private List<Double> normalPricesInfo;
    private List<Double> reducedPricesInfo;
    private List<Double> actualPricesInfo;

    private double percentageNormal;
    private double percentageReduced;
    private double wizardPercentage;
    private double ownerMoneyPercentage;
    private double slasherPrice;
    private boolean hasSlasher;

    private RoomsConfig mRoomConfig;

    /**
     * The four display strings are set only by initPricesByDisplayValues, so they stay null unless
     * the hotel constructor found display pricing.
     */
    private String normalDiscountPercentage;
    private String wizardDiscountPercentage;
    private String reducedDisplayPrice;
    private String slasherDisplayPrice;

    public PriceInfo(List<Double> normalInfos,
                     List<PricingInfo> reducedInfos,
                     List<Double> actualInfos,
                     double slasherThreshold,
                     RoomsConfig mRoomConfig, PricingDetails pricingDetails) {
        initPricesByCalculation(normalInfos, reducedInfos, actualInfos, slasherThreshold, mRoomConfig, pricingDetails);
    }

    public PriceInfo(Hotel hotel, double threshold, RoomsConfig roomsConfig) {
        Map<Integer, MrcCategoryWiseDisplayPricing> mapDisplayPricing = hotel.categoryWiseDisplayPricing;
        MrcCategoryWiseDisplayPricing displayPricing = null;
        if (mapDisplayPricing != null) {
            // Display pricing is looked up by the hotel's selected category id; a missing map or
            // missing entry leaves displayPricing null.
            displayPricing = mapDisplayPricing.get(hotel.selectedCategoryId);
        }
        // Display strings are copied only when a reduced price string is present; the numeric
        // calculation below runs in every case.
        if (displayPricing != null && !StringUtils4.isNullOrEmpty(displayPricing.getReducedPrice()))
            initPricesByDisplayValues(displayPricing);
        initPricesByCalculation(hotel.pricing, hotel.pricingInfoList, hotel.reducedPricing, threshold, roomsConfig, hotel.pricingDetails);
    }

    private void initPricesByCalculation(List<Double> normalInfos, List<PricingInfo> reducedInfos, List<Double> actualInfos,
                                         double slasherThreshold, RoomsConfig mRoomConfig, PricingDetails pricingDetails) {
        if (mRoomConfig == null) {
            // A null room config falls back to RoomsConfig.get(), which also supplies the room
            // count.
            mRoomConfig = RoomsConfig.get();
        }
        this.mRoomConfig = mRoomConfig;
        roomCount = this.mRoomConfig.getRoomCount();
        // Note the mapping: the actual list comes from the PricingInfo entries, and the reduced
        // list comes from the actualInfos argument.
        actualPricesInfo = PricingCalculator.getPricesFromInfo(reducedInfos);
        normalPricesInfo = normalInfos;
        // When actualInfos is null or empty, the reduced list is the very same list object as the
        // normal list.
        reducedPricesInfo = AppUtils2.isNullOrEmptyCollection(actualInfos) ? normalPricesInfo : actualInfos;

        actualPrice = PricingCalculator.calculateTotal(actualPricesInfo, this.mRoomConfig);
        normalPrice = PricingCalculator.calculateTotal(normalPricesInfo, this.mRoomConfig);
        reducedPrice = PricingCalculator.calculateTotal(reducedPricesInfo, this.mRoomConfig);

        // The total and its list are swapped together, so getSlasherPricesInfo never returns a
        // list whose total is below normal.
        if (actualPrice < normalPrice) {
            actualPrice = normalPrice;
            actualPricesInfo = normalPricesInfo;
        }
        // A negative reduced total is treated as unusable and replaced by the normal total.
        if (reducedPrice < 0) {
            reducedPrice = normalPrice;
        }

        percentageNormal = AppUtils2.percentDiscount(actualPrice, normalPrice);
        // Needs percentageNormal from the previous line: with threshold 20, a normal discount of
        // 25 totals the actual list, while 15 totals the normal list.
        slasherPrice = PricingCalculator.calculateTotal(getSlasherPricesInfo(slasherThreshold), this.mRoomConfig);

        percentageReduced = AppUtils2.percentDiscount(slasherPrice, reducedPrice);

        if (pricingDetails != null && pricingDetails.wizardDiscountDetails != null) {
            // The int cast truncates, so 12.7 becomes 12; without wizard details the percentage
            // stays 0.
            wizardPercentage = WizardHelper.getInstance().isActiveMember() ?
                    (int)pricingDetails.wizardDiscountDetails.discountPercentage :
                    (int)pricingDetails.wizardDiscountDetails.defaultPercentage;
        }
        if(WizardHelper.getInstance().isActiveMember()){
            // Only active members have the wizard share removed, e.g. a reduced discount of 30
            // with wizard 10 leaves 20.
            percentageReduced -= wizardPercentage;
        }

        if (pricingDetails != null && pricingDetails.ownerDiscountDetails != null) {
            ownerMoneyPercentage = (int) pricingDetails.ownerDiscountDetails.discountPercentage;
        }


        // A threshold of 0 disables the slasher entirely, whatever the discount.
        if (slasherThreshold != 0 && percentageReduced >= slasherThreshold) {
            hasSlasher = true;
        }
    }

    private void initPricesByDisplayValues(MrcCategoryWiseDisplayPricing displayPricing) {
        reducedDisplayPrice = displayPricing.getReducedPrice();
        slasherDisplayPrice = displayPricing.getSlasherPrice();
        // Returns null when there is no discount. Otherwise it returns the discount minus the
        // wizard share when one exists, so 25 and 10 give 15.
        Integer normalPercentage =
                displayPricing.getDiscountPercentage() == null ?
                        null : displayPricing.getWizardDiscountPercentage() == null ?
                        displayPricing.getDiscountPercentage() :
                        displayPricing.getDiscountPercentage() - displayPricing.getWizardDiscountPercentage();
        normalDiscountPercentage =
                normalPercentage != null ?
                        StringUtils4.formatPercentage(normalPercentage) : null;
        wizardDiscountPercentage =
                (displayPricing.getWizardDiscountPercentage() == null) ?
                        null : StringUtils4.formatPercentage(displayPricing.getWizardDiscountPercentage());
    }

    public double getActualPrice() {
        return this.actualPrice;
    }

    public List<Double> getActualPricesInfo() {
        return this.actualPricesInfo;
    }

    public double getAverageActualPrice() {
        // Each average is the stored total divided by roomCount; see the roomCount field for the
        // zero case.
        return getActualPrice() / roomCount;
    }

    public double getAverageNormalPrice() {
        return getNormalPrice() / roomCount;
    }

    public double getAverageReducedPrice() {
        return getReducedPrice() / roomCount;
    }

    public double getAverageSlasherPrice() {
        return getSlasherPrice() / roomCount;
    }

    public double getExtraPercentage(double slasherThreshold) {
        if (slasherThreshold == 0) {
            // -1 means "no extra discount" and is also returned when the normal discount is below
            // the threshold.
            return -1;
        }
        return percentageNormal >= slasherThreshold ? percentageNormal : -1;
    }

    public String getNormalDiscountDisplayPercentage() {
        return normalDiscountPercentage;
    }

    public double getNormalPrice() {
        return this.normalPrice;
    }

    public List<Double> getNormalPricesInfo() {
        return this.normalPricesInfo;
    }

    public double getOwnerMoneyPercentage() {
        return ownerMoneyPercentage;
    }

    public double getPercentageNormal() {
        return percentageNormal;
    }

    public double getPercentageReduced() {
        return percentageReduced;
    }

    public String getReducedDisplayPrice() {
        return reducedDisplayPrice;
    }

    public double getReducedPrice() {
        return this.reducedPrice;
    }

    public List<Double> getReducedPricesInfo() {
        return this.reducedPricesInfo;
    }

    public RoomsConfig getRoomConfig() {
        return mRoomConfig;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public String getSlasherDisplayPrice() {
        return slasherDisplayPrice;
    }

    public double getSlasherPrice() {
        return slasherPrice;
    }

    /**
     * Uses the same threshold rule as getExtraPercentage; with threshold 0 the normal list is
     * always returned.
     */
    public List<Double> getSlasherPricesInfo(double slasherThreshold) {
        if (slasherThreshold == 0) {
            return getNormalPricesInfo();
        }
        return percentageNormal >= slasherThreshold ?
                getActualPricesInfo() : getNormalPricesInfo();
    }

    public String getWizardDiscountDisplayPercentage() {
        return wizardDiscountPercentage;
    }

    public double getWizardDiscountPercentage() {
        return wizardPercentage;
    }

    public boolean hasSlasher() {
        return hasSlasher;
    }

    @Override
    public String toString() {
        return "PriceInfo{" +
                "actualPrice=" + actualPrice +
                ", normalPrice=" + normalPrice +
                ", reducedPrice=" + reducedPrice +
                ", roomCount=" + roomCount +
                ", percentageNormal=" + percentageNormal +
                ", percentageReduced=" + percentageReduced +
                ", wizardPercentage=" + wizardPercentage +
                ", ownerMoneyPercentage=" + ownerMoneyPercentage +
                ", normalPricesInfo=" + normalPricesInfo +
                ", actualPricesInfo=" + actualPricesInfo +
                ", reducedPricesInfo=" + reducedPricesInfo +
                ", slasherPrice=" + slasherPrice +
                ", hasSlasher=" + hasSlasher +
                ", mRoomConfig=" + mRoomConfig +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PriceInfo)) return false;

        PriceInfo priceInfo = (PriceInfo) o;

        // Equality covers only the three totals, the reduced percentage, the slasher price and
        // hasSlasher; room count, lists, other percentages and display strings are ignored.
        if (Double.compare(priceInfo.getActualPrice(), getActualPrice()) != 0) return false;
        if (Double.compare(priceInfo.getNormalPrice(), getNormalPrice()) != 0) return false;
        if (Double.compare(priceInfo.getReducedPrice(), getReducedPrice()) != 0)
            return false;
        if (Double.compare(priceInfo.getPercentageReduced(), getPercentageReduced()) != 0)
            return false;
        if (Double.compare(priceInfo.getSlasherPrice(), getSlasherPrice()) != 0) return false;
        return !(hasSlasher != priceInfo.hasSlasher);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Hashes exactly the fields equals compares, folding each double's bits the way
        // Double.hashCode does, so equal objects hash alike.
        temp = Double.doubleToLongBits(getActualPrice());
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getNormalPrice());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getReducedPrice());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getPercentageReduced());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getSlasherPrice());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (hasSlasher ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor.
        dest.writeDouble(actualPrice);
        dest.writeDouble(normalPrice);
        dest.writeDouble(reducedPrice);
        dest.writeInt(roomCount);
        dest.writeDouble(percentageNormal);
        dest.writeDouble(percentageReduced);
        dest.writeDouble(wizardPercentage);
        dest.writeDouble(ownerMoneyPercentage);
    }

    /**
     * Lists, room config, slasher price, hasSlasher and display strings are not read here and stay
     * null, 0 or false.
     */
    public PriceInfo(Parcel in) {
        actualPrice = in.readDouble();
        normalPrice = in.readDouble();
        reducedPrice = in.readDouble();
        roomCount = in.readInt();
        percentageNormal = in.readDouble();
        percentageReduced = in.readDouble();
        wizardPercentage = in.readDouble();
        ownerMoneyPercentage = in.readDouble();
    }

    public static final Creator<PriceInfo> CREATOR = new Creator<PriceInfo>() {
        @Override
        public PriceInfo createFromParcel(Parcel in) {
            return new PriceInfo(in);
        }

        @Override
        public PriceInfo[] newArray(int size) {
            return new PriceInfo[size];
        }
    };
}
