/*
 * Holds one optional country code, mapped to the JSON key country_code through Gson's
 * @SerializedName, and passes it between Android components as a Parcelable. The parcel form is a
 * single string. writeToParcel writes it and ParcelCreator reads it back from the same position,
 * so a null code survives the round trip. Equality and hashing depend only on that code.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class MetaDataUserDetailFields implements Parcelable {
    /**
     * Android looks this static field up by name to rebuild instances from a parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<MetaDataUserDetailFields> CREATOR = new ParcelCreator();
    @SerializedName("country_code")
    public String countryCode;

    public static final class ParcelCreator implements Creator<MetaDataUserDetailFields> {
        @Override
        public final MetaDataUserDetailFields createFromParcel(Parcel parcel) {
            return new MetaDataUserDetailFields(parcel.readString());
        }

        @Override
        public final MetaDataUserDetailFields[] newArray(int size) {
            return new MetaDataUserDetailFields[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MetaDataUserDetailFields(String countryCode) {
        this.countryCode = countryCode;
    }

    // Bits of mask pick which arguments fall back to their defaults.
    public MetaDataUserDetailFields(String countryCode, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the countryCode argument is ignored and null is used. With mask 0 the
        // argument is kept.
        this((mask & 1) != 0 ? null : countryCode);
    }

    public MetaDataUserDetailFields() {
        // Passing mask 1 routes through the defaulting constructor, so the no-argument form gives
        // a null countryCode.
        this(null, 1, null);
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MetaDataUserDetailFields) {
                if (Intrinsics.areEqual(this.countryCode, ((MetaDataUserDetailFields) obj).countryCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String countryCodeValue = this.countryCode;
        return countryCodeValue != null ? countryCodeValue.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MetaDataUserDetailFields(countryCode=" + this.countryCode + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.countryCode);
    }
}
