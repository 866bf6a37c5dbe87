/*
 * Parcelable bundle of the figures behind a hotel order's price (coupon, PriceInfo, total, slasher
 * and payable amounts, consumed money and a discount percentage), so they can be passed between
 * Android components.
 */
package com.symerel.consumer.hotel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.symerel.consumer.api.model.Coupon;

public class HotelPricingFactors implements Parcelable{

    public Coupon coupon;
    public PriceInfo priceInfo;
    public int totalPrice;

    public int slasherPrice;
    public long mTotalPayableAmount;

    /**
     * OYO money used for the current order
     */
    public int consumedOyoMoney;

    public int slasherToPayableDiscountPercentage;

    public static final Creator<HotelPricingFactors> CREATOR = new Creator<HotelPricingFactors>() {
        @Override
        public HotelPricingFactors createFromParcel(Parcel in) {
            return new HotelPricingFactors(in);
        }

        @Override
        public HotelPricingFactors[] newArray(int size) {
            return new HotelPricingFactors[size];
        }
    };

    public HotelPricingFactors(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any added field must go in
     * the same position in both.
     */
    protected HotelPricingFactors(Parcel in) {
        coupon = in.readParcelable(Coupon.class.getClassLoader());
        priceInfo = in.readParcelable(PriceInfo.class.getClassLoader());
        totalPrice = in.readInt();
        slasherPrice = in.readInt();
        mTotalPayableAmount = in.readLong();
        consumedOyoMoney = in.readInt();
        slasherToPayableDiscountPercentage = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested parcelables are written with their class names so the constructor can rebuild
        // them with the matching class loaders; a null coupon or price info comes back as null.
        dest.writeParcelable(coupon, flags);
        dest.writeParcelable(priceInfo, flags);
        dest.writeInt(totalPrice);
        dest.writeInt(slasherPrice);
        dest.writeLong(mTotalPayableAmount);
        dest.writeInt(consumedOyoMoney);
        dest.writeInt(slasherToPayableDiscountPercentage);
    }
}
