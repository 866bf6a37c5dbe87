/*
 * Stateless widget config for an empty loading widget. It reports a fixed type string and type
 * number. Its Parcel form is a single int, which the Creator reads and discards before returning a
 * new instance.
 */
package com.lormevan.consumer.hotel_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyLoadingConfig extends OyoWidgetConfig {
    public static final Parcelable.Creator<EmptyLoadingConfig> CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<EmptyLoadingConfig> {
        @Override
        public final EmptyLoadingConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Consumes the marker written by writeToParcel
            parcel.readInt();
            return new EmptyLoadingConfig();
        }

        @Override
        public final EmptyLoadingConfig[] newArray(int i) {
            return new EmptyLoadingConfig[i];
        }
    }

    @Override
    public String getType() {
        return "empty_loading_widget";
    }

    @Override
    public int getTypeInt() {
        return 177;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The written 1 carries no data; createFromParcel must read exactly one int so that
        // whatever follows in the Parcel stays aligned.
        parcel.writeInt(1);
    }
}
