/*
 * Carries the setup for a phone OTP screen (an optional title, a flag for the phone number view,
 * an optional User and a required source) and moves it across a Parcel. writeToParcel and the
 * nested Creator must keep the same field order: title, flag as an int, user, source. The parcel
 * holds no field names, so a mismatch would shift every later read. equals, hashCode and toString
 * all cover the same four fields.
 */
package com.lormevan.consumer.social_login;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.User;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneOtpFragmentInitConfig implements Parcelable {
    public static final android.os.Parcelable.Creator<PhoneOtpFragmentInitConfig> CREATOR = new Creator();
    public final String title;
    public final boolean phoneNumberView;
    public final User user;
    public final String source;

    private static final class Creator implements android.os.Parcelable.Creator<PhoneOtpFragmentInitConfig> {
        @Override
        public final PhoneOtpFragmentInitConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the exact order writeToParcel writes. The flag comes back true for any
            // non-zero int, and the User is resolved through this class's loader.
            return
                    new PhoneOtpFragmentInitConfig(
                            parcel.readString(),
                            parcel.readInt() != 0,
                            (User) parcel.readParcelable(PhoneOtpFragmentInitConfig.class.getClassLoader()),
                            parcel.readString());
        }

        @Override
        public final PhoneOtpFragmentInitConfig[] newArray(int size) {
            return new PhoneOtpFragmentInitConfig[size];
        }
    }

    public PhoneOtpFragmentInitConfig(final String title, final boolean phoneNumberView, final User user, final String source) {
        // Only source is checked here; title and user may be null, and equals and hashCode both
        // handle that.
        Intrinsics.checkNotNullParameter(source, "source");
        this.title = title;
        this.phoneNumberView = phoneNumberView;
        this.user = user;
        this.source = source;
    }

    public final boolean getPhoneNumberView() {
        return this.phoneNumberView;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getTitle() {
        return this.title;
    }

    public final User getUser() {
        return this.user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof PhoneOtpFragmentInitConfig)) return false;
        PhoneOtpFragmentInitConfig config = (PhoneOtpFragmentInitConfig) other;
        if (!Intrinsics.areEqual(this.title, config.title)) return false;
        if (this.phoneNumberView != config.phoneNumberView) return false;
        if (!Intrinsics.areEqual(this.user, config.user)) return false;
        return Intrinsics.areEqual(this.source, config.source);
    }

    @Override
    public int hashCode() {
        // Example: a null title, a true flag, a null user and source "a" give 0, then (0+1)*31=31,
        // then 31*31=961, then 961+97=1058.
        int result = (this.title == null ? 0 : this.title.hashCode()) * 31;
        result = (result + (this.phoneNumberView ? 1 : 0)) * 31;
        result = (result + (this.user == null ? 0 : this.user.hashCode())) * 31;
        return result + this.source.hashCode();
    }

    @Override
    public String toString() {
        return "PhoneOtpFragmentInitConfig(title=" + this.title + ", phoneNumberView=" + this.phoneNumberView
                + ", user=" + this.user + ", source=" + this.source + ")";
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        out.writeInt(this.phoneNumberView ? 1 : 0);
        // writeParcelable records the User's class name along with its data, which readParcelable
        // needs to find the matching creator; flags are passed through unchanged.
        out.writeParcelable(this.user, flags);
        out.writeString(this.source);
    }
}
