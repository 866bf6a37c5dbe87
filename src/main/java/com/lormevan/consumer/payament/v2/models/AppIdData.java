/*
 * Holds a minimum version string and a package name read from the JSON keys "min_version" and
 * "app_id", and carries them between Android components as a Parcelable. writeToParcel writes
 * minVersion and then packageName, and the nested creator reads them back in that same order, so
 * the two must change together. equals, hashCode and toString are built from the same two fields.
 * The no-argument constructor goes through the mask constructor with mask 3, so it gives
 * minVersion "0" and packageName null.
 */
package com.lormevan.consumer.payament.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AppIdData implements Parcelable {

    /**
     * Creator that the platform calls to rebuild an instance from the strings that writeToParcel
     * wrote.
     */
    public static final Creator<AppIdData> CREATOR = new AppIdDataCreator();

    @SerializedName("min_version")
    public final String minVersion;

    @SerializedName("app_id")
    public final String packageName;

    public final String getMinVersion() {
        return this.minVersion;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public AppIdData(String minVersion, String packageName) {
        // Rejects a null minVersion, but packageName is accepted as null.
        Intrinsics.checkNotNullParameter(minVersion, "minVersion");

        this.minVersion = minVersion;
        this.packageName = packageName;
    }

    // Substitutes the default value for every argument whose bit is set in the mask.
    public AppIdData(String minVersion, String packageName, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 replaces minVersion and bit 2 replaces packageName. Example: mask 1 gives ("0",
        // packageName), mask 2 gives (minVersion, null) and mask 3 gives ("0", null).
        this((mask & 1) != 0 ? "0" : minVersion, (mask & 2) != 0 ? (String) null : packageName);
    }

    public AppIdData() {
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppIdData) {
                AppIdData data = (AppIdData) other;
                return Intrinsics.areEqual(this.minVersion, data.minVersion) && Intrinsics
                        .areEqual(this.packageName, data.packageName);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // minVersion is hashed without a null check because the constructor refuses null, while a
        // null packageName adds 0, so ("0", null) hashes to "0".hashCode() * 31.
        int result = this.minVersion.hashCode();
        String packageName = this.packageName;
        return result * 31 + (packageName != null ? packageName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AppIdData(minVersion=" + this.minVersion + ", packageName=" + this.packageName + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order sets the parcel layout: the first string is minVersion and the second is
        // packageName.
        out.writeString(this.minVersion);
        out.writeString(this.packageName);
    }

    private static final class AppIdDataCreator implements Creator<com.lormevan.consumer.payament.v2.models.AppIdData> {

        @Override
        public com.lormevan.consumer.payament.v2.models.AppIdData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readString becomes minVersion
            // and the second becomes packageName, matching writeToParcel.
            return new com.lormevan.consumer.payament.v2.models.AppIdData(parcel.readString(), parcel.readString());
        }

        @Override
        public com.lormevan.consumer.payament.v2.models.AppIdData[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null.
            return new com.lormevan.consumer.payament.v2.models.AppIdData[size];
        }

        AppIdDataCreator() {
        }
    }
}
