/*
 * Records the price breakdown shown in the hotel_pricing widget, for analytics. This covers a
 * coupon code, several money and discount amounts, a payment type, prepaid, sold-out and
 * mystery-offer flags, and the final and actual prices. All of these values are nullable and fixed
 * at construction. An instance can travel through a Parcel or be turned into a JSON string.
 * writeToParcel emits the eleven fields in the constructor's parameter order, and the nested
 * Creator reads them back in exactly that order, so the two must change together. A second
 * constructor takes a defaults mask and forwards to the main one.
 */
package com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonObject;

public final class HotelPricingAnalyticsInfo implements HotelWidgetAnalyticsInfo, Parcelable {
    /**
     * Every field is final and may be null, and the getters return each one as stored, with no
     * defaults applied.
     */
    private final String couponCode;
    private final Double oyoMoney;
    private final Double oyoRupee;
    private final Double discount;
    private final String paymentType;
    private final Boolean isPrepaid;
    private final Boolean soldOut;
    private final Double wizardDiscount;
    private final Double finalPrice;
    private final Double actualPrice;
    private final Boolean isMysteryOffer;

    public static final Parcelable.Creator<HotelPricingAnalyticsInfo> CREATOR = new Creator();

    public HotelPricingAnalyticsInfo(String couponCode, Double oyoMoney, Double oyoRupee, Double discount, String paymentType, Boolean isPrepaid, Boolean soldOut, Double wizardDiscount, Double finalPrice, Double actualPrice, Boolean isMysteryOffer) {
        this.couponCode = couponCode;
        this.oyoMoney = oyoMoney;
        this.oyoRupee = oyoRupee;
        this.discount = discount;
        this.paymentType = paymentType;
        this.isPrepaid = isPrepaid;
        this.soldOut = soldOut;
        this.wizardDiscount = wizardDiscount;
        this.finalPrice = finalPrice;
        this.actualPrice = actualPrice;
        this.isMysteryOffer = isMysteryOffer;
    }

    public final Double getActualPrice() {
        return this.actualPrice;
    }

    public final String getCouponCode() {
        return this.couponCode;
    }

    public final Double getDiscount() {
        return this.discount;
    }

    public final Double getFinalPrice() {
        return this.finalPrice;
    }

    public final Double getOyoMoney() {
        return this.oyoMoney;
    }

    public final Double getOyoRupee() {
        return this.oyoRupee;
    }

    public final String getPaymentType() {
        return this.paymentType;
    }

    public final Boolean getSoldOut() {
        return this.soldOut;
    }

    public final Double getWizardDiscount() {
        return this.wizardDiscount;
    }

    public final Boolean isMysteryOffer() {
        return this.isMysteryOffer;
    }

    public final Boolean isPrepaid() {
        return this.isPrepaid;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo
    public String getWidgetType() {
        return "hotel_pricing";
    }

    /**
     * Serializes this object with Gson, parses that text into a JsonObject, then serializes the
     * tree again and returns the second string. Gson's default settings leave null fields out. For
     * example, an instance whose only set field is finalPrice 1200.0 yields {"finalPrice":1200.0}.
     */
    public final String toJson() {
        Gson gson = new Gson();
        Gson gson2 = new Gson();
        String json = gson2.toJson(this);
        String result = gson.toJson(gson2.fromJson(json, JsonObject.class));
        Intrinsics.checkNotNullExpressionValue(result, "gson.toJson(gsonObject)");
        return result;
    }

    // Default-arguments constructor: bit 0 of the mask leaves couponCode null.
    public HotelPricingAnalyticsInfo(String couponCode, Double oyoMoney, Double oyoRupee, Double discount, String paymentType, Boolean isPrepaid, Boolean soldOut, Double wizardDiscount, Double finalPrice, Double actualPrice, Boolean isMysteryOffer, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 0 is tested. Mask 1 passes null for couponCode whatever argument was given,
        // mask 0 passes the argument through, and higher bits change no field.
        this((defaultsMask & 1) != 0 ? null : couponCode, oyoMoney, oyoRupee, discount, paymentType, isPrepaid, soldOut, wizardDiscount, finalPrice, actualPrice, isMysteryOffer);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.couponCode);
        // Each nullable number or flag is written as a presence int, 1 or 0, followed by its value
        // only when present. A Boolean value is written as 1 or 0 in a second int. For example, a
        // discount of 50.0 writes 1 and then 50.0, while a null discount writes only 0.
        Double oyoMoneyValue = this.oyoMoney;
        if (oyoMoneyValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(oyoMoneyValue.doubleValue());
        }
        Double oyoRupeeValue = this.oyoRupee;
        if (oyoRupeeValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(oyoRupeeValue.doubleValue());
        }
        Double discountValue = this.discount;
        if (discountValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(discountValue.doubleValue());
        }
        // Strings need no presence flag, because writeString records null directly and readString
        // returns it as null.
        out.writeString(this.paymentType);
        Boolean prepaidValue = this.isPrepaid;
        if (prepaidValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(prepaidValue.booleanValue() ? 1 : 0);
        }
        Boolean soldOutValue = this.soldOut;
        if (soldOutValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(soldOutValue.booleanValue() ? 1 : 0);
        }
        Double wizardDiscountValue = this.wizardDiscount;
        if (wizardDiscountValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(wizardDiscountValue.doubleValue());
        }
        Double finalPriceValue = this.finalPrice;
        if (finalPriceValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(finalPriceValue.doubleValue());
        }
        Double actualPriceValue = this.actualPrice;
        if (actualPriceValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(actualPriceValue.doubleValue());
        }
        Boolean mysteryOfferValue = this.isMysteryOffer;
        if (mysteryOfferValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(mysteryOfferValue.booleanValue() ? 1 : 0);
        }
    }

    public static final class Creator implements Parcelable.Creator<HotelPricingAnalyticsInfo> {
        @Override
        public final HotelPricingAnalyticsInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order: each
            // flag is read first, and the value after it is read only when the flag is nonzero.
            // Only the last argument tests != 0 instead of == 0, and its branches are swapped to
            // match, so it picks the same outcome. A new field must be added at the same position
            // both here and in writeToParcel.
            return new HotelPricingAnalyticsInfo(parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
        }

        @Override
        public final HotelPricingAnalyticsInfo[] newArray(int i) {
            return new HotelPricingAnalyticsInfo[i];
        }
    }
}
