/*
 * Describes the nearby search widget, identified by the type string nearby_widget and type int
 * 179, carrying optional NearbyWidgetData. It parcels itself with a presence flag in front of the
 * data. Only the data is written and read; no superclass state goes into the parcel.
 */
package com.lormevan.consumer.search.city.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import kotlin.jvm.internal.Intrinsics;

public final class NearbySearchWidgetConfig extends OyoWidgetConfig implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    public final NearbyWidgetData data;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // A leading int marks whether data follows. A non-zero value makes NearbyWidgetData's
            // Creator read the next bytes; zero yields null data.
            return new NearbySearchWidgetConfig(parcel.readInt() != 0 ? (NearbyWidgetData) NearbyWidgetData.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new NearbySearchWidgetConfig[size];
        }
    }

    public NearbySearchWidgetConfig(NearbyWidgetData nearbyWidgetData) {
        this.data = nearbyWidgetData;
    }

    public final NearbyWidgetData getData() {
        return this.data;
    }

    public String getType() {
        return "nearby_widget";
    }

    public int getTypeInt() {
        return 179;
    }

    /**
     * Writes 1 followed by the data, or only 0 when data is null, which is the layout
     * createFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        NearbyWidgetData nearbyWidgetData = this.data;
        if (nearbyWidgetData != null) {
            parcel.writeInt(1);
            // The nested data is always written with flags 0, whatever flags were passed in.
            nearbyWidgetData.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }
}
