/*
 * Widget config for an empty listing view, reporting type "invalid_empty_widget" with type number
 * -1 and carrying no state of its own through a Parcel.
 */
package com.lormevan.consumer.search_v2.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ListingEmptyViewConfig extends SearchResultWidgetConfig {

    public static final Parcelable.Creator<ListingEmptyViewConfig> CREATOR = new Parcelable.Creator<ListingEmptyViewConfig>() {
        @Override
        public ListingEmptyViewConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads and drops the single int that writeToParcel writes, so the parcel position
            // stays in step with the written form.
            parcel.readInt();
            return new ListingEmptyViewConfig();
        }

        @Override
        public ListingEmptyViewConfig[] newArray(int size) {
            return new ListingEmptyViewConfig[size];
        }
    };

    @Override
    public String getType() {
        return "invalid_empty_widget";
    }

    @Override
    public int getTypeInt() {
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes one int, 1, which createFromParcel reads and ignores.
        out.writeInt(1);
    }
}
