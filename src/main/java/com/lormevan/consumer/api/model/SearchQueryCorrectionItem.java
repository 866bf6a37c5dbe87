/*
 * Holds a search-correction entry for a hotel list: an optional result count plus two optional
 * PartialResultsQuery values, one for partial results and one for zero results. It reaches the
 * list as a HotelListItem with its own view type. It moves between Android components through a
 * Parcel. Every nullable field is written as an int presence flag followed by the value, and
 * Creator reads them back in the same order. Any field added to one side must be added to the
 * other at the same position.
 */
package com.lormevan.consumer.api.model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;


public final class SearchQueryCorrectionItem extends HotelListItem implements Parcelable {

    /**
     * Nullable: the parcel format keeps the difference between null and a count of 0, so readers
     * must not unbox it blindly.
     */
    public final Integer searchResultCount;
    public final PartialResultsQuery partialResultsQuery;
    public final PartialResultsQuery zeroResultsQuery;
    public static final Parcelable.Creator CREATOR = new Creator();

    public SearchQueryCorrectionItem(Integer searchResultCount, PartialResultsQuery partialResultsQuery, PartialResultsQuery zeroResultsQuery) {
        this.searchResultCount = searchResultCount;
        this.partialResultsQuery = partialResultsQuery;
        this.zeroResultsQuery = zeroResultsQuery;
    }

    public final PartialResultsQuery getPartialResultsQuery() {
        return partialResultsQuery;
    }

    public final Integer getSearchResultCount() {
        return searchResultCount;
    }

    public final PartialResultsQuery getZeroResultsQuery() {
        return zeroResultsQuery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int viewType() {
        // Always the same constant, whatever the fields hold, so every instance is classified
        // identically by viewType().
        return 1005;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Each field is a presence flag then its payload. For example, a count of 12 writes 1 then
        // 12, while null writes only 0 and no payload.
        Integer searchResultCount = this.searchResultCount;
        if (searchResultCount != null) {
            parcel.writeInt(1);
            parcel.writeInt(searchResultCount.intValue());
        } else {
            parcel.writeInt(0);
        }
        PartialResultsQuery partialResultsQuery = this.partialResultsQuery;
        if (partialResultsQuery != null) {
            parcel.writeInt(1);
            // The nested query writes its own layout inline, so this stream's layout includes
            // PartialResultsQuery's and changes with it.
            partialResultsQuery.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        PartialResultsQuery zeroResultsQuery = this.zeroResultsQuery;
        if (zeroResultsQuery != null) {
            parcel.writeInt(1);
            zeroResultsQuery.writeToParcel(parcel, 0);
            // The return only skips the trailing writeInt(0) used for the null branch; both
            // branches write exactly one flag.
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            PartialResultsQuery partialResultsQuery;
            PartialResultsQuery zeroResultsQuery;
            Intrinsics.checkNotNullParameter(parcel, "in");
            Integer searchResultCount = null;
            // Reads must mirror writeToParcel's order: count, partial query, then zero query. A
            // flag of 0 means no payload follows, so the next int read is already the next field's
            // flag.
            if (parcel.readInt() != 0) {
                searchResultCount = Integer.valueOf(parcel.readInt());
            }
            if (parcel.readInt() != 0) {
                partialResultsQuery = PartialResultsQuery.CREATOR.createFromParcel(parcel);
            } else {
                partialResultsQuery = null;
            }
            if (parcel.readInt() != 0) {
                zeroResultsQuery = PartialResultsQuery.CREATOR.createFromParcel(parcel);
            } else {
                zeroResultsQuery = null;
            }
            // Absent fields come back as null rather than defaults, so a round trip reproduces the
            // original nulls.
            return new SearchQueryCorrectionItem(searchResultCount, partialResultsQuery, zeroResultsQuery);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SearchQueryCorrectionItem[size];
        }
    }
}
