/*
 * Bundles two optional lists, applied filters and expandable filters, and serializes them through
 * an Android Parcel by handing each element to its own type's writeToParcel and CREATOR. Each list
 * is written as a presence int, then its size, then its elements. createFromParcel reads them back
 * in that order, so a null list comes back as null rather than as an empty list.
 */
package com.lormevan.consumer.search.results.filters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FiltersData implements Parcelable {
    public static final Parcelable.Creator<FiltersData> CREATOR = new Parcelable.Creator<FiltersData>() {
        @Override
        public FiltersData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<AppliedFilters> appliedFilters = null;
            // A 0 marker means the list was null. For example, the ints 1, 2 followed by two
            // element records rebuild a list of two items.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                appliedFilters = new ArrayList<>(size);
                // Elements carry no length prefix of their own. Each nested createFromParcel must
                // consume exactly what its writeToParcel wrote, or the second list would start
                // reading at the wrong position.
                for (int index = 0; index != size; index++) {
                    appliedFilters.add(AppliedFilters.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList<ExpandableApplicableFilters> expandableFilters = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                expandableFilters = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    expandableFilters.add(ExpandableApplicableFilters.CREATOR.createFromParcel(parcel));
                }
            }
            return new FiltersData(appliedFilters, expandableFilters);
        }

        @Override
        public FiltersData[] newArray(int size) {
            return new FiltersData[size];
        }
    };
    public final List<AppliedFilters> appliedFilters;
    public final List<ExpandableApplicableFilters> expandableFilters;

    public final List<ExpandableApplicableFilters> getExpandableFilters() {
        return this.expandableFilters;
    }

    public final List<AppliedFilters> getAppliedFilters() {
        return this.appliedFilters;
    }

    public FiltersData(List<AppliedFilters> appliedFilters, List<ExpandableApplicableFilters> expandableFilters) {
        this.appliedFilters = appliedFilters;
        this.expandableFilters = expandableFilters;
    }

    /**
     * Bit 1 nulls appliedFilters and bit 2 nulls expandableFilters. The no-argument constructor
     * passes 3, so both lists start as null.
     */
    public FiltersData(List appliedFilters, List expandableFilters, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : appliedFilters, (mask & 2) != 0 ? null : expandableFilters);
    }

    public FiltersData() {
        this(null, null, 3, null);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<AppliedFilters> list = this.appliedFilters;
        // An empty list writes 1 and then size 0, and it reads back as an empty list. That differs
        // from the single 0 written for null.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (AppliedFilters filters : list) {
                filters.writeToParcel(parcel, flags);
            }
        }
        List<ExpandableApplicableFilters> list2 = this.expandableFilters;
        if (list2 == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(list2.size());
        for (ExpandableApplicableFilters filters : list2) {
            filters.writeToParcel(parcel, flags);
        }
    }
}
