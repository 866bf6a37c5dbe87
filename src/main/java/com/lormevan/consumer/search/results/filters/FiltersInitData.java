/*
 * Groups a filters model, a hotel list response, a hotel and four optional scalar values into one
 * Parcelable value object with field-by-field equals, hashCode and toString. writeToParcel and
 * CREATOR must agree on order: the three parcelables, the nullable Boolean, the string, then the
 * two nullable Integers. Each nullable wrapper is preceded by a presence int. equals and hashCode
 * walk the same seven fields and treat null the same way, so equal objects hash alike.
 */
package com.lormevan.consumer.search.results.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;

import kotlin.jvm.internal.Intrinsics;

public final class FiltersInitData implements Parcelable {
    public static final Parcelable.Creator<FiltersInitData> CREATOR = new Parcelable.Creator<FiltersInitData>() {
        @Override
        public FiltersInitData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A present Boolean takes two ints, presence 1 and then 1 or 0, so FALSE is written as
            // 1, 0 and null as a single 0. The string needs no marker because writeString and
            // readString carry null themselves.
            return new FiltersInitData((Filters) parcel.readParcelable(FiltersInitData.class.getClassLoader()),
                    (HotelListResponse) parcel.readParcelable(FiltersInitData.class.getClassLoader()),
                    (Hotel) parcel.readParcelable(FiltersInitData.class.getClassLoader()),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public FiltersInitData[] newArray(int size) {
            return new FiltersInitData[size];
        }
    };
    public Filters filters;
    public HotelListResponse hotelListResponse;
    public Hotel hotel;
    public Boolean isLocalitySearch;
    public String gaCategory;
    public Integer daysBetween;
    public Integer sectorHeaderId;

    public final Filters getFilters() {
        return filters;
    }

    public final HotelListResponse getHotelListResponse() {
        return hotelListResponse;
    }

    public final Integer getSectorHeaderId() {
        return sectorHeaderId;
    }

    /**
     * sectorHeaderId is part of hashCode, so changing it through this setter changes the hash of
     * an object already stored in a hash-based collection.
     */
    public final void setSectorHeaderId(Integer sectorHeaderId) {
        this.sectorHeaderId = sectorHeaderId;
    }

    public FiltersInitData(Filters filters, HotelListResponse hotelListResponse, Hotel hotel, Boolean isLocalitySearch,
                           String gaCategory, Integer daysBetween, Integer sectorHeaderId) {
        this.filters = filters;
        this.hotelListResponse = hotelListResponse;
        this.hotel = hotel;
        this.isLocalitySearch = isLocalitySearch;
        this.gaCategory = gaCategory;
        this.daysBetween = daysBetween;
        this.sectorHeaderId = sectorHeaderId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first value,
     * so the nullable fields need no separate null checks. Comparison stops at the first field
     * that differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiltersInitData)) {
            return false;
        }
        FiltersInitData filtersInitData = (FiltersInitData) other;
        if (!Intrinsics.areEqual(filters, filtersInitData.filters)) {
            return false;
        }
        if (!Intrinsics.areEqual(hotelListResponse, filtersInitData.hotelListResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(hotel, filtersInitData.hotel)) {
            return false;
        }
        if (!Intrinsics.areEqual(isLocalitySearch, filtersInitData.isLocalitySearch)) {
            return false;
        }
        if (!Intrinsics.areEqual(gaCategory, filtersInitData.gaCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(daysBetween, filtersInitData.daysBetween)) {
            return false;
        }
        if (!Intrinsics.areEqual(sectorHeaderId, filtersInitData.sectorHeaderId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0. For example,
     * if only sectorHeaderId = 5 is set and the rest are null, every step stays 0 and the result
     * is 5.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = (filters == null ? 0 : filters.hashCode()) * 31;
        int hashCode2 = (hashCode + (hotelListResponse == null ? 0 : hotelListResponse.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (hotel == null ? 0 : hotel.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (isLocalitySearch == null ? 0 : isLocalitySearch.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (gaCategory == null ? 0 : gaCategory.hashCode())) * 31;
        int hashCode6 = (hashCode5 + (daysBetween == null ? 0 : daysBetween.hashCode())) * 31;
        // The last field is added without a further multiply by 31, so only the earlier terms are
        // scaled.
        if (sectorHeaderId != null) {
            i = sectorHeaderId.hashCode();
        }
        return hashCode6 + i;
    }

    /**
     * Lists all seven fields in the same order as equals. Null fields print as the word null
     * through string concatenation.
     */
    public String toString() {
        Filters filters = this.filters;
        HotelListResponse hotelListResponse = this.hotelListResponse;
        Hotel hotel2 = this.hotel;
        Boolean isLocalitySearch = this.isLocalitySearch;
        String gaCategory = this.gaCategory;
        Integer daysBetween = this.daysBetween;
        Integer sectorHeaderId = this.sectorHeaderId;
        return "FiltersInitData(filters=" + filters + ", hotelListResponse=" + hotelListResponse + ", hotel=" + hotel2 + ", isLocalitySearch=" + isLocalitySearch + ", gaCategory=" + gaCategory + ", daysBetween=" + daysBetween + ", sectorHeaderId=" + sectorHeaderId + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(filters, flags);
        parcel.writeParcelable(hotelListResponse, flags);
        parcel.writeParcelable(hotel, flags);
        Boolean localitySearch = isLocalitySearch;
        if (localitySearch == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(localitySearch.booleanValue() ? 1 : 0);
        }
        parcel.writeString(gaCategory);
        Integer days = daysBetween;
        if (days == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(days.intValue());
        }
        Integer headerId = sectorHeaderId;
        // Returning after the single 0 keeps a null header id to one int, which matches the
        // reader's last presence check.
        if (headerId == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(headerId.intValue());
    }
}
