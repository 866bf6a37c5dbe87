/*
 * Wraps an optional referral code object, mapped to the JSON key referral_code, and makes it
 * parcelable. The parcel form is a presence int, followed when it is 1 by the nested
 * ReferralCodeData written through its own writeToParcel, and createFromParcel reads the same
 * shape. Equality and hashing defer entirely to the wrapped object, with null hashing to 0.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class OnBoardingReferralData implements Parcelable {
    public static final Creator<OnBoardingReferralData> CREATOR = new ParcelCreator();
    @SerializedName("referral_code")
    public ReferralCodeData referralCodeData;

    public static final class ParcelCreator implements Creator<OnBoardingReferralData> {
        /**
         * A 0 marker yields an instance holding null and reads nothing further. Any other value
         * hands the rest of the parcel to ReferralCodeData's CREATOR.
         */
        @Override
        public final OnBoardingReferralData createFromParcel(Parcel parcel) {
            return new OnBoardingReferralData(parcel.readInt() == 0 ? null : ReferralCodeData.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final OnBoardingReferralData[] newArray(int i) {
            return new OnBoardingReferralData[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OnBoardingReferralData(ReferralCodeData referralCodeData) {
        this.referralCodeData = referralCodeData;
    }

    // Bits of mask pick which arguments fall back to their defaults.
    public OnBoardingReferralData(ReferralCodeData referralCodeData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : referralCodeData);
    }

    public OnBoardingReferralData() {
        // Mask 1 defaults the only argument, so this constructor gives a null referralCodeData.
        this(null, 1, null);
    }

    public final ReferralCodeData getReferralCodeData() {
        return this.referralCodeData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OnBoardingReferralData) && Intrinsics.areEqual(this.referralCodeData, ((OnBoardingReferralData) obj).referralCodeData);
        }
        return true;
    }

    @Override
    public int hashCode() {
        ReferralCodeData referralCodeData = this.referralCodeData;
        if (referralCodeData != null) {
            return referralCodeData.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "OnBoardingReferralData(referralCodeData=" + this.referralCodeData + ")";
    }

    /**
     * The early return after the 0 marker keeps a null value from reaching the nested writer.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ReferralCodeData referralCodeData = this.referralCodeData;
        if (referralCodeData == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        referralCodeData.writeToParcel(parcel, i);
    }
}
