/*
 * Carries login analytics values and moves them through a Parcel: a new-user flag, an optional
 * referral code, whether that code was auto-detected, an optional screen name and a duration
 * recorded after phone number submission. Fields are public and mutable, and equals and hashCode
 * read all five. An instance changed after being placed in a hash-based collection may therefore
 * no longer be found there. The parcel layout is int, string, int, string, long, and the Creator
 * mirrors it.
 */
package com.lormevan.consumer.social_login;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class UserAnalyticsDataV2 implements Parcelable {
    public static final android.os.Parcelable.Creator<UserAnalyticsDataV2> CREATOR = new Creator();
    public boolean isNewUser;
    public String referralCode;
    public boolean isReferralCodeAutoDetected;
    public String screenName;
    /**
     * Stored as a plain long with no unit fixed here, so the code that sets it and the code that
     * reads it must agree on one.
     */
    public long timeTakenInLoginAfterPhoneNumSubmit;

    private static final class Creator implements android.os.Parcelable.Creator<UserAnalyticsDataV2> {
        @Override
        public final UserAnalyticsDataV2 createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return
                    new UserAnalyticsDataV2(
                            parcel.readInt() != 0,
                            parcel.readString(),
                            parcel.readInt() != 0,
                            parcel.readString(),
                            parcel.readLong());
        }

        @Override
        public final UserAnalyticsDataV2[] newArray(int i) {
            return new UserAnalyticsDataV2[i];
        }
    }

    /**
     * There are no null checks: both strings may be null, and the long is stored as given.
     */
    public UserAnalyticsDataV2(
            final boolean isNewUser,
            final String referralCode,
            final boolean isReferralCodeAutoDetected,
            final String screenName,
            final long timeTakenInLoginAfterPhoneNumSubmit) {
        this.isNewUser = isNewUser;
        this.referralCode = referralCode;
        this.isReferralCodeAutoDetected = isReferralCodeAutoDetected;
        this.screenName = screenName;
        this.timeTakenInLoginAfterPhoneNumSubmit = timeTakenInLoginAfterPhoneNumSubmit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof UserAnalyticsDataV2)) return false;
        UserAnalyticsDataV2 data = (UserAnalyticsDataV2) other;
        if (this.isNewUser != data.isNewUser) return false;
        if (!Intrinsics.areEqual(this.referralCode, data.referralCode)) return false;
        if (this.isReferralCodeAutoDetected != data.isReferralCodeAutoDetected) return false;
        if (!Intrinsics.areEqual(this.screenName, data.screenName)) return false;
        return this.timeTakenInLoginAfterPhoneNumSubmit == data.timeTakenInLoginAfterPhoneNumSubmit;
    }

    @Override
    public int hashCode() {
        // Example: isNewUser true, null strings, auto-detect false and a duration of 5 give 31,
        // then 961, 29791 and 923521, plus Long.hashCode(5)=5, for 923526.
        int result = (this.isNewUser ? 1 : 0) * 31;
        result = (result + (this.referralCode == null ? 0 : this.referralCode.hashCode())) * 31;
        result = (result + (this.isReferralCodeAutoDetected ? 1 : 0)) * 31;
        result = (result + (this.screenName == null ? 0 : this.screenName.hashCode())) * 31;
        return result + Long.hashCode(this.timeTakenInLoginAfterPhoneNumSubmit);
    }

    @Override
    public String toString() {
        return "UserAnalyticsDataV2(isNewUser=" + this.isNewUser + ", referralCode=" + this.referralCode
                + ", isReferralCodeAutoDetected=" + this.isReferralCodeAutoDetected + ", screenName=" + this.screenName
                + ", timeTakenInLoginAfterPhoneNumSubmit=" + this.timeTakenInLoginAfterPhoneNumSubmit + ")";
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order must match the Creator's reads; a new field has to be added at the same
        // position in both places.
        out.writeInt(this.isNewUser ? 1 : 0);
        out.writeString(this.referralCode);
        out.writeInt(this.isReferralCodeAutoDetected ? 1 : 0);
        out.writeString(this.screenName);
        out.writeLong(this.timeTakenInLoginAfterPhoneNumSubmit);
    }
}
