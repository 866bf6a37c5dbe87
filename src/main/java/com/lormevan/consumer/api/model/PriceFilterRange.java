/*
 * Holds an optional minimum and maximum price, either of which may be null, and moves them through
 * a Parcel. Each bound is written as a presence flag (1 or 0), followed by the int value only when
 * the flag is 1. The Creator reads them back in the same order, so min 500 with no max is written
 * as 1, 500, 0 and read back as min 500, max null.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public final class PriceFilterRange extends BaseModel implements Parcelable {
    public final Integer max;
    public final Integer min;
    public static final Parcelable.Creator CREATOR = new Creator();

    public final Integer getMax() {
        return max;
    }

    public final Integer getMin() {
        return min;
    }

    public PriceFilterRange(Integer min, Integer max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel,  int flags) {
        // A null bound writes only the 0 flag and no value slot, so the reader must not read a
        // value after a 0.
        Integer i = this.min;
        if (i != null) {
            parcel.writeInt(1);
            parcel.writeInt(i);
        } else {
            parcel.writeInt(0);
        }

        i = this.max;
        if (i != null) {
            parcel.writeInt(1);
            parcel.writeInt(i);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel( Parcel in) {
            // The ternary reads the flag before the value, so a present bound takes two ints and
            // an absent one takes one; min must be read before max to match the writer.
            Integer min = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            Integer max = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            return new PriceFilterRange(min, max);
        }

        @Override
        public final Object[] newArray( int size) {
            return new PriceFilterRange[size];
        }
    }
}
