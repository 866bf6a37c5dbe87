/*
 * Wraps a single nullable appId string that travels through Android Parcels as one string, and
 * compares, hashes and prints by that value alone.
 */
package com.lormevan.consumer.payament.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpiRazorMetaData implements Parcelable {
    public String appId;
    public static final Creator<UpiRazorMetaData> CREATOR = new Creator<UpiRazorMetaData>() {
        public UpiRazorMetaData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the one string writeToParcel writes; a null appId comes back as null.
            return new UpiRazorMetaData(parcel.readString());
        }

        public UpiRazorMetaData[] newArray(int size) {
            return new UpiRazorMetaData[size];
        }

    };

    public final String getAppId() {
        return this.appId;
    }

    public String toString() {
        return "UpiRazorMetaData(appId=" + this.appId + ")";
    }

    public int hashCode() {
        String value = this.appId;
        // A null appId hashes to 0, the same as the default instance from the no-argument
        // constructor.
        return value != null ? value.hashCode() : 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpiRazorMetaData) {
                UpiRazorMetaData data = (UpiRazorMetaData) other;
                if (Intrinsics.areEqual(this.appId, data.appId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.appId);
    }

    // A set bit 1 in mask replaces appId with null.
    public UpiRazorMetaData(String appId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : appId);
    }

    public UpiRazorMetaData() {
        // Mask 1 nulls appId, so the default instance holds null.
        this(null, 1, null);
    }

    public UpiRazorMetaData(String appId) {
        super();
        this.appId = appId;
    }
}
