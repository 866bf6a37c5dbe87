/*
 * Wraps one nullable Boolean, useDortarix, and moves it across components as a Parcelable.
 * writeToParcel writes a presence int and, when the value is present, a 1 or 0 int. CREATOR reads
 * the same ints back in the same order. The no-argument constructor applies mask 1, so a new
 * instance starts with FALSE rather than null.
 */
package com.lormevan.consumer.payament.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetBankingData implements Parcelable {
    public Boolean useDortarix;

    public final Boolean getUseDortarix() {
        return this.useDortarix;
    }

    public NetBankingData(Boolean useDortarix) {
        this.useDortarix = useDortarix;
    }

    // Substitutes the default value for every argument whose bit is set in the mask.
    public NetBankingData( Boolean useDortarix, int defaultValue, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 turns useDortarix into FALSE instead of the passed value.
        this((defaultValue & 1) != 0 ? Boolean.FALSE : useDortarix);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Boolean useDortarix = this.useDortarix;
        // A null value is written as a single 0; TRUE is written as 1,1 and FALSE as 1,0.
        if (useDortarix == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(useDortarix.booleanValue() ? 1 : 0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NetBankingData)) {
            return false;
        } else {
            NetBankingData data = (NetBankingData) other;
            return Intrinsics.areEqual(this.useDortarix, data.useDortarix);
        }
    }

    @Override
    public int hashCode() {
        Boolean useDortarix = this.useDortarix;
        // A null value hashes to 0; otherwise Boolean's own hash is used, which is 1231 for TRUE
        // and 1237 for FALSE.
        return useDortarix == null ? 0 : useDortarix.hashCode();
    }

    @Override
    public String toString() {
        return "NetBankingData(useDortarix=" + this.useDortarix + ")";
    }

    public static final Creator<NetBankingData> CREATOR = new Creator<NetBankingData>() {
        @Override
        public NetBankingData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The value int is read only when the presence int is non-zero, matching the one or
            // two ints that writeToParcel wrote.
            return new NetBankingData(parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        public NetBankingData[] newArray(int size) {
            return new NetBankingData[size];
        }
    };

    public NetBankingData() {
        // Mask 1 replaces the passed null with FALSE.
        this((Boolean)null, 1, (DefaultConstructorMarker)null);
    }
}
