/*
 * Wraps the list of upsell items read from the JSON key content_list and parcels it as a typed
 * list, so UpSellConfig can carry it through Parcel. Equality and hash depend only on the list, so
 * two instances with equal items in the same order match.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.home.v2.model.UpSellItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UpSellData implements Parcelable {
    @SerializedName("content_list")
    public List<UpSellItem> items;

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null || UpSellData.class != other.getClass())
            return false;

        UpSellData upSellData = (UpSellData) other;

        // Two null lists count as equal. Otherwise List.equals compares the items element by
        // element in order.
        return (items != null ? items.equals(upSellData.items) : upSellData.items == null);
    }

    @Override
    public int hashCode() {
        int result = items != null ? items.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "UpSellData{" +
                ", items=" + items +
                '}';
    }

    public static final Creator<UpSellData> CREATOR = new Creator<UpSellData>() {
        @Override
        public UpSellData createFromParcel(Parcel source) {
            return new UpSellData(source);
        }

        @Override
        public UpSellData[] newArray(int size) {
            return new UpSellData[size];
        }
    };

    public List<UpSellItem> getItems() {
        return items;
    }

    public UpSellData() {
    }

    public UpSellData(Parcel in) {
        // Rebuilds each item with UpSellItem.CREATOR. A list written as null comes back null, and
        // an empty list comes back empty.
        items = in.createTypedArrayList(UpSellItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay the only write, matching the single typed-list read in the Parcel constructor.
        parcel.writeTypedList(items);
    }
}
