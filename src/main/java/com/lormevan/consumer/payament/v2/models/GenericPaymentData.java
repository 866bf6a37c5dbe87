/*
 * Carries optional per-mode payment details and moves them across components as a Parcelable: an
 * app version, a user payment number and country code, an intent package name and an offline flag.
 * Any field may be null. writeToParcel puts a 0 or 1 presence int before each boxed Long and
 * Boolean, and writes strings directly. CREATOR reads them back in exactly that order. The
 * no-argument constructor uses mask 31, so all five defaults apply: four nulls and isOfflineMethod
 * FALSE. equals and hashCode compare all five fields with null-tolerant checks.
 */
package com.lormevan.consumer.payament.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GenericPaymentData implements Parcelable {
    public Long modeAppVersion;

    public String userPaymentNumber;

    public String userPaymentCountryCode;

    public String intentPackageName;

    public Boolean isOfflineMethod;

    public final String getIntentPackageName() {
        return this.intentPackageName;
    }

    public final Long getModeAppVersion() {
        return this.modeAppVersion;
    }

    public final String getUserPaymentCountryCode() {
        return this.userPaymentCountryCode;
    }

    public final String getUserPaymentNumber() {
        return this.userPaymentNumber;
    }

    public final Boolean isOfflineMethod() {
        return this.isOfflineMethod;
    }

    public GenericPaymentData(Long modeAppVersion, String userPaymentNumber, String userPaymentCountryCode, String intentPackageName, Boolean isOfflineMethod) {
        this.modeAppVersion = modeAppVersion;
        this.userPaymentNumber = userPaymentNumber;
        this.userPaymentCountryCode = userPaymentCountryCode;
        this.intentPackageName = intentPackageName;
        this.isOfflineMethod = isOfflineMethod;
    }

    // Substitutes the default value for every argument whose bit is set in the mask.
    public GenericPaymentData(Long modeAppVersion, String userPaymentNumber, String userPaymentCountryCode, String intentPackageName, Boolean isOfflineMethod, int defaultValue, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4, 8 and 16 map to the five arguments in order, and only bit 16 has a
        // non-null default. Example: mask 31 gives (null, null, null, null, FALSE), while mask 8
        // keeps every argument except intentPackageName, which becomes null.
        this((defaultValue & 1) != 0 ? null : modeAppVersion, (defaultValue & 2) != 0 ? null : userPaymentNumber,
                (defaultValue & 4) != 0 ? null : userPaymentCountryCode, (defaultValue & 8) != 0 ? null : intentPackageName,
                (defaultValue & 16) != 0 ? Boolean.FALSE : isOfflineMethod);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Long modeAppVersion = this.modeAppVersion;
        // A null version is written as a single 0; otherwise a 1 is followed by the long, so the
        // reader knows whether a long comes next.
        if (modeAppVersion == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(modeAppVersion);
        }

        // Strings need no presence int here because Parcel.writeString accepts null and readString
        // returns it.
        out.writeString(this.userPaymentNumber);
        out.writeString(this.userPaymentCountryCode);
        out.writeString(this.intentPackageName);
        Boolean isOfflineMethod = this.isOfflineMethod;
        // The Boolean is written as a presence flag and then a value: TRUE becomes 1,1, FALSE
        // becomes 1,0 and null becomes a lone 0.
        if (isOfflineMethod == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(isOfflineMethod.booleanValue() ? 1 : 0);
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
        } else if (!(other instanceof GenericPaymentData)) {
            return false;
        } else {
            GenericPaymentData data = (GenericPaymentData) other;
            return Intrinsics.areEqual(this.modeAppVersion, data.modeAppVersion)
                    && Intrinsics.areEqual(this.userPaymentNumber, data.userPaymentNumber)
                    && Intrinsics.areEqual(this.userPaymentCountryCode, data.userPaymentCountryCode)
                    && Intrinsics.areEqual(this.intentPackageName, data.intentPackageName)
                    && Intrinsics.areEqual(this.isOfflineMethod, data.isOfflineMethod);
        }
    }

    @Override
    public int hashCode() {
        Long modeAppVersion = this.modeAppVersion;
        // Each field is folded in with a multiplier of 31, and a null field adds 0. Example: the
        // default instance has only isOfflineMethod FALSE, so its hash is
        // Boolean.FALSE.hashCode(), which is 1237.
        int result = (modeAppVersion != null ? modeAppVersion.hashCode() : 0) * 31;
        String userPaymentNumber = this.userPaymentNumber;
        result = (result + (userPaymentNumber != null ? userPaymentNumber.hashCode() : 0)) * 31;
        String userPaymentCountryCode = this.userPaymentCountryCode;
        result = (result + (userPaymentCountryCode != null ? userPaymentCountryCode.hashCode() : 0)) * 31;
        String intentPackageName = this.intentPackageName;
        result = (result + (intentPackageName != null ? intentPackageName.hashCode() : 0)) * 31;
        Boolean isOfflineMethod = this.isOfflineMethod;
        return result + (isOfflineMethod != null ? isOfflineMethod.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GenericPaymentData(modeAppVersion=" + this.modeAppVersion + ", userPaymentNumber=" + this.userPaymentNumber
                + ", userPaymentCountryCode=" + this.userPaymentCountryCode + ", intentPackageName=" + this.intentPackageName
                + ", isOfflineMethod=" + this.isOfflineMethod + ")";
    }

    public static final Creator<GenericPaymentData> CREATOR = new Creator<GenericPaymentData>() {
        @Override
        public GenericPaymentData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order: presence
            // int and long, three strings, then presence int and boolean int. The second int of
            // each pair is read only when the presence int is non-zero.
            return new GenericPaymentData(parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        public GenericPaymentData[] newArray(int size) {
            return new GenericPaymentData[size];
        }
    };

    public GenericPaymentData() {
        // Mask 31 sets all five bits, so every field takes its default.
        this(null, null, null, null, null, 31, null);
    }
}
