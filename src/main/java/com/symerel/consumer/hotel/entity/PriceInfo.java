/*
 * Derives stay totals for a hotel booking from per-night price lists and a room configuration:
 * actual, normal, reduced and slasher totals, plus the percentages between them. All the work
 * happens in the list constructor, which fills the lists, sums them with
 * HotelPriceUtils.getTotalPrice, then computes the percentages and the hasSlasher flag. The
 * getters only read these results, and the average getters divide the totals by the room count.
 * Parceling carries just the six int totals and percentages.
 */
package com.symerel.consumer.hotel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.PricingInfo;
import com.lormevan.consumer.api.model.RoomsConfig;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.HotelPriceUtils;

public class PriceInfo implements Parcelable {
    public static final Parcelable.Creator<PriceInfo> CREATOR = new Parcelable.Creator<PriceInfo>() {
        @Override
        public PriceInfo createFromParcel(Parcel source) {
            return new PriceInfo(source);
        }

        @Override
        public PriceInfo[] newArray(int size) {
            return new PriceInfo[size];
        }
    };
    private List<Integer> normalPricesInfo;
    private List<Integer> actualPricesInfo;
    private List<Integer> reducedPricesInfo;
    private int actualPrice;
    private int normalPrice;
    private int reducedPrice;
    private int roomCount;
    private int percentageNormal;
    private int percentageReduced;
    private RoomsConfig mRoomConfig;
    private int slasherPrice;
    private boolean hasSlasher;


    public PriceInfo(Hotel hotel, int percentage, RoomsConfig roomConfig) {
        // Delegates with the hotel's normal, detailed per-night and reduced price lists.
        this(hotel.pricing, hotel.pricingInfoList, hotel.reducedPricing, percentage, roomConfig);
    }

    public PriceInfo(List<Integer> normalPricing,
                     List<PricingInfo> pricesInfo,
                     List<Integer> reducedPricing,
                     int percentage,
                     RoomsConfig roomConfig) {
        // A null room config falls back to RoomsConfig.get().
        mRoomConfig = roomConfig !=null? roomConfig :RoomsConfig.get();
        roomCount = mRoomConfig.getRoomCount();

        actualPricesInfo = HotelPriceUtils.getPrices(pricesInfo);
        normalPricesInfo = normalPricing;
        // An empty reduced list reuses the normal list, so the reduced total then equals the
        // normal total.
        reducedPricesInfo = CollectionUtils.isEmpty(reducedPricing) ? normalPricesInfo : reducedPricing;

        actualPrice = HotelPriceUtils.getTotalPrice(actualPricesInfo, mRoomConfig);
        normalPrice = HotelPriceUtils.getTotalPrice(normalPricesInfo, mRoomConfig);
        reducedPrice = HotelPriceUtils.getTotalPrice(reducedPricesInfo, mRoomConfig);

        // The actual price is never reported below the normal price; its list is swapped too, so
        // the slasher list chosen later stays consistent with it.
        if (actualPrice < normalPrice) {
            actualPrice = normalPrice;
            actualPricesInfo = normalPricesInfo;
        }
        // A non-positive reduced total falls back to the normal total.
        if (reducedPrice <= 0) {
            reducedPrice = normalPrice;
        }

        percentageNormal = CollectionUtils.calculatePercentage(actualPrice, normalPrice);
        // Must follow percentageNormal, which getSlasherPricesInfo reads to choose between the
        // actual and the normal list.
        slasherPrice = HotelPriceUtils.getTotalPrice(getSlasherPricesInfo(percentage), mRoomConfig);
        percentageReduced = CollectionUtils.calculatePercentage(slasherPrice, reducedPrice);
        // E.g. percentage 10 with percentageReduced 12 gives true; a percentage of 0 always gives
        // false.
        hasSlasher = percentage != 0 && percentageReduced >= percentage;
    }

    /**
     * Restores only six ints; the lists, room config, slasherPrice and hasSlasher stay at null, 0
     * or false after unparceling.
     */
    protected PriceInfo(Parcel in) {
        actualPrice = in.readInt();
        normalPrice = in.readInt();
        reducedPrice = in.readInt();
        roomCount = in.readInt();
        percentageNormal = in.readInt();
        percentageReduced = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.actualPrice);
        dest.writeInt(this.normalPrice);
        dest.writeInt(this.reducedPrice);
        dest.writeInt(this.roomCount);
        dest.writeInt(this.percentageNormal);
        dest.writeInt(this.percentageReduced);
    }

    public int getActualPrice() {
        return actualPrice;
    }

    public int getNormalPrice() {
        return normalPrice;
    }

    public int getReducedPrice() {
        return reducedPrice;
    }

    public int getAverageActualPrice() {
        // Integer division by roomCount; e.g. a total of 601 over 2 rooms gives 300, and a
        // roomCount of 0 throws ArithmeticException.
        return getActualPrice() / roomCount;
    }

    public int getAverageNormalPrice() {
        return getNormalPrice() / roomCount;
    }

    public int getAverageReducedPrice() {
        return getReducedPrice() / roomCount;
    }

    public int getPercentageNormal() {
        return percentageNormal;
    }

    public int getPercentageReduced() {
        return percentageReduced;
    }

    public boolean hasSlasher() {
        return hasSlasher;
    }

    public int getAverageSlasherPrice() {
        return getSlasherPrice() / roomCount;
    }

    public int getExtraPercentage(int percentage) {
        // Returns percentageNormal when it meets or exceeds a nonzero percentage, else -1; e.g.
        // percentageNormal 20 with percentage 15 gives 20, and with 25 gives -1.
        if (percentage == 0) return -1;
        return percentageNormal >= percentage ? percentageNormal : -1;
    }

    public List<Integer> getNormalPricesInfo() {
        return normalPricesInfo;
    }

    public List<Integer> getActualPricesInfo() {
        return actualPricesInfo;
    }

    public List<Integer> getReducedPricesInfo() {
        return reducedPricesInfo;
    }

    public List<Integer> getSlasherPricesInfo(int percentage) {
        // Returns the actual list when percentageNormal reaches a nonzero percentage, otherwise
        // the normal list; after unparceling both lists are null.
        if (percentage == 0) return getNormalPricesInfo();
        return percentageNormal >= percentage ? getActualPricesInfo() : getNormalPricesInfo();
    }

    public int getSlasherPrice() {
        return slasherPrice;
    }
}
