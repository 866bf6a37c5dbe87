/*
 * Holds one applied search filter (a data-info object, an optional selected position, a selected
 * flag and a min/max price pair) and carries it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: data info, position with its presence
 * marker, selected, min price, max price. FiltersData nests these records by calling both methods
 * directly.
 */
package com.lormevan.consumer.search.results.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.ApiDataInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppliedFilters implements Parcelable {
    public static final Parcelable.Creator<AppliedFilters> CREATOR = new Parcelable.Creator<AppliedFilters>() {
        @Override
        public AppliedFilters createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow the write order. A first
            // int of 0 means the position was null, and no value int follows it.
            return new AppliedFilters((ApiDataInfo) parcel.readParcelable(AppliedFilters.class.getClassLoader()),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0,
                    parcel.readInt(), parcel.readInt());
        }

        @Override
        public AppliedFilters[] newArray(int size) {
            return new AppliedFilters[size];
        }
    };
    public ApiDataInfo dataInfo;
    public Integer selectedPosition;
    public boolean selected;
    public int minPrice;
    public int maxPrice;

    public final int getMaxPrice() {
        return maxPrice;
    }

    public final int getMinPrice() {
        return minPrice;
    }

    public final Integer getSelectedPosition() {
        return selectedPosition;
    }

    public AppliedFilters(ApiDataInfo dataInfo, Integer selectedPosition, boolean selected, int minPrice, int maxPrice) {
        this.dataInfo = dataInfo;
        this.selectedPosition = selectedPosition;
        this.selected = selected;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public final void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public final ApiDataInfo getDataInfo() {
        return this.dataInfo;
    }

    /**
     * Each set bit of mask replaces one argument with its default, from bit 1 for dataInfo up to
     * bit 16 for maxPrice. For example, mask 5 (1|4) resets dataInfo to null and selected to false
     * and keeps the other three arguments.
     */
    public AppliedFilters(ApiDataInfo dataInfo, Integer selectedPosition, boolean selected, int minPrice, int maxPrice, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : dataInfo, (mask & 2) != 0 ? null : selectedPosition, (mask & 4) != 0 ? false : selected, (mask & 8) != 0 ? 0 : minPrice, (mask & 16) != 0 ? 0 : maxPrice);
    }

    public AppliedFilters() {
        // Mask 31 sets all five bits, so the fields become null, null, false, 0, 0.
        this(null, null, false, 0, 0, 31, null);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.dataInfo, flags);
        Integer position = this.selectedPosition;
        // A null position writes only one 0, which the reader takes as the absence marker. A
        // present position writes 1 and then its value, so 3 is written as the ints 1, 3.
        if (position == null) {
            position = 0;
        } else {
            parcel.writeInt(1);
        }
        parcel.writeInt(position.intValue());
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeInt(this.minPrice);
        parcel.writeInt(this.maxPrice);
    }
}
