/*
 * Gson-mapped pricing quote: a list of prices, a quote string, surge layers of unspecified type,
 * and single, double and extra average prices. It is parcelled field by field in one fixed order
 * that the Parcel constructor reads back. PriceInfo turns a list of these into one price list
 * through PricingCalculator.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PricingInfo implements Parcelable {

    public List<Double> prices;
    public String quote;
    @SerializedName("pricing_surge_layers")
    public Object pricingSurgeLayers;

    @SerializedName("average_price_single")
    public double averagePriceSingle;
    @SerializedName("average_price_double")
    public double averagePriceDouble;
    @SerializedName("average_price_extra")
    public double averagePriceExtra;

    public PricingInfo() {

    }

    public PricingInfo(Parcel in) {
        prices = new ArrayList<>();
        // readList fills an existing list, so the list is created first; the values come back as
        // the boxed Doubles that writeList tagged.
        in.readList(prices, Integer.class.getClassLoader());
        quote = in.readString();
        averagePriceSingle = in.readDouble();
        averagePriceDouble = in.readDouble();
        averagePriceExtra = in.readDouble();
        // Read last to match writeToParcel, which writes the surge layers after the three
        // averages.
        pricingSurgeLayers = in.readValue(Object.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "PricingInfo{" +
                "prices=" + prices +
                ", quote='" + quote + '\'' +
                ", pricingSurgeLayers=" + pricingSurgeLayers +
                ", averagePriceSingle=" + averagePriceSingle +
                ", averagePriceDouble=" + averagePriceDouble +
                ", averagePriceExtra=" + averagePriceExtra +
                '}';
    }

    public static final Creator<PricingInfo> CREATOR = new Creator<PricingInfo>() {
        @Override
        public PricingInfo createFromParcel(Parcel in) {
            return new PricingInfo(in);
        }

        @Override
        public PricingInfo[] newArray(int size) {
            return new PricingInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(prices);
        dest.writeString(quote);
        dest.writeDouble(averagePriceSingle);
        dest.writeDouble(averagePriceDouble);
        dest.writeDouble(averagePriceExtra);
        dest.writeValue(pricingSurgeLayers);
    }
}
