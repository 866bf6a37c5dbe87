/*
 * Pairs a non-null applicable filter with a mutable expanded flag and carries the pair through an
 * Android Parcel. The filter is written first and the flag second, as 1 or 0, which is the order
 * CREATOR reads them back.
 */
package com.lormevan.consumer.search.results.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.ApplicableFilter;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandableApplicableFilters implements Parcelable {
    public static final Parcelable.Creator<ExpandableApplicableFilters> CREATOR = new Parcelable.Creator<ExpandableApplicableFilters>() {
        @Override
        public ExpandableApplicableFilters createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ExpandableApplicableFilters((ApplicableFilter) parcel.readParcelable(ExpandableApplicableFilters.class
                    .getClassLoader()), parcel.readInt() != 0);
        }

        @Override
        public ExpandableApplicableFilters[] newArray(int size) {
            return new ExpandableApplicableFilters[size];
        }
    };
    public ApplicableFilter applicableFilter;
    public boolean expanded;

    public ExpandableApplicableFilters(ApplicableFilter applicableFilter, boolean expanded) {
        // createFromParcel also goes through this constructor, so a parcel whose filter entry
        // reads back as null fails at this check.
        Intrinsics.checkNotNullParameter(applicableFilter, "applicableFilter");
        this.applicableFilter = applicableFilter;
        this.expanded = expanded;
    }

    public final ApplicableFilter getApplicableFilter() {
        return this.applicableFilter;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.applicableFilter, flags);
        // The flag is stored as an int. The reader turns any non-zero value back into true.
        parcel.writeInt(this.expanded ? 1 : 0);
    }
}
