/*
 * Widget configuration for hotel pricing, filled by Gson from the title, data and
 * loader_visibility keys and passed between components as a Parcelable. It reports the type string
 * hotel_pricing and type int 172. loaderVisibility is the only mutable field.
 */
package com.lormevan.consumer.hotel_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.Anchorable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public final class HotelPricingWidgetConfig extends OyoWidgetConfig implements Anchorable {
    /**
     * Reads the title, then a presence flag plus PriceData, then a presence flag plus a 0/1
     * boolean; this mirrors writeToParcel exactly.
     */
    public static final Parcelable.Creator<HotelPricingWidgetConfig> CREATOR = new Parcelable.Creator<HotelPricingWidgetConfig>() {
        public final HotelPricingWidgetConfig createFromParcel(Parcel parcel) {
            String readString = parcel.readString();
            PriceData priceData = null;
            if (parcel.readInt() != 0) {
                priceData = PriceData.CREATOR.createFromParcel(parcel);
            }
            Boolean loaderVisibility = null;
            if (parcel.readInt() != 0) {
                loaderVisibility = Boolean.valueOf(parcel.readInt() != 0);
            }
            return new HotelPricingWidgetConfig(readString, priceData, loaderVisibility);
        }

        public final HotelPricingWidgetConfig[] newArray(int i) {
            return new HotelPricingWidgetConfig[i];
        }
    };
    @SerializedName("title")
    private final String title;
    @SerializedName("data")
    private final PriceData priceData;
    @SerializedName("loader_visibility")
    private Boolean loaderVisibility;

    public HotelPricingWidgetConfig() {
        // Mask 7 sets bits 1, 2 and 4, giving a null title, null priceData and loaderVisibility
        // FALSE.
        this(null, null, null,  7, null);
    }

    public final String getTitle() {
        return this.title;
    }

    public final PriceData getPriceData() {
        return this.priceData;
    }

    public final Boolean getLoaderVisibility() {
        return this.loaderVisibility;
    }

    public final void setLoaderVisibility(Boolean loaderVisibility) {
        this.loaderVisibility = loaderVisibility;
    }

    public HotelPricingWidgetConfig(String title, PriceData priceData, Boolean loaderVisibility) {
        this.title = title;
        this.priceData = priceData;
        this.loaderVisibility = loaderVisibility;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public HotelPricingWidgetConfig(String title, PriceData priceData, Boolean loaderVisibility, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // loaderVisibility falls back to FALSE, not null, so a defaulted instance parcels with
        // flag 1 and value 0.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : priceData, (mask & 4) != 0 ? Boolean.FALSE : loaderVisibility);
    }

    public String getType() {
        return "hotel_pricing";
    }

    public int getTypeInt() {
        // 172 is the int counterpart of hotel_pricing; HotelBottomSheetData's whitelist holds only
        // 206, so this widget is dropped by its filterInvalidWidgets.
        return 172;
    }

    public String getStringId() {
        return String.valueOf(getId());
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        PriceData priceData = this.priceData;
        if (priceData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // PriceData writes itself inline after the flag, and CREATOR reads it back with
            // PriceData.CREATOR.
            priceData.writeToParcel(parcel, i);
        }
        Boolean loaderVisibility = this.loaderVisibility;
        if (loaderVisibility == null) {
            parcel.writeInt(0);
            // The early return skips the value for null, matching the reader, which reads no value
            // after flag 0.
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(loaderVisibility.booleanValue() ? 1 : 0);
    }
}
