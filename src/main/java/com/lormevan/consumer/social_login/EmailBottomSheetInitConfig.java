/*
 * Carries an email, a source and an int action value into an email bottom sheet through Parcel,
 * with value-based equals, hashCode and toString. source must be non-null, while email may be
 * null.
 */
package com.lormevan.consumer.social_login;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class EmailBottomSheetInitConfig implements Parcelable {

    public String email;
    public String source;
    public int gaAction;

    public final String getEmail() {
        return email;
    }

    public final String getSource() {
        return source;
    }

    public final int getGaAction() {
        return gaAction;
    }

    public EmailBottomSheetInitConfig(String email, String source, int gaAction) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.email = email;
        this.source = source;
        this.gaAction = gaAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Written in the order email, source, gaAction; createFromParcel reads them back in the
        // same order.
        parcel.writeString(this.email);
        parcel.writeString(this.source);
        parcel.writeInt(this.gaAction);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailBottomSheetInitConfig)) {
            return false;
        }
        EmailBottomSheetInitConfig emailBottomSheetInitConfig = (EmailBottomSheetInitConfig) other;
        if (!Intrinsics.areEqual(this.email, emailBottomSheetInitConfig.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, emailBottomSheetInitConfig.source)) {
            return false;
        }
        // gaAction is compared by value after the two strings, which are compared with
        // null-tolerant areEqual.
        return this.gaAction == emailBottomSheetInitConfig.gaAction;
    }

    @Override
    public int hashCode() {
        // A null email adds 0. source is not null-checked here because the constructor requires
        // it.
        return ((((this.email == null ? 0 : this.email.hashCode()) * 31) + this.source.hashCode()) * 31) + this.gaAction;
    }

    @Override
    public String toString() {
        String email = this.email;
        String source = this.source;
        int gaAction = this.gaAction;
        return "EmailBottomSheetInitConfig(email=" + email + ", source=" + source + ", gaAction=" + gaAction + ")";
    }

    public static final Creator<EmailBottomSheetInitConfig> CREATOR = new Creator<EmailBottomSheetInitConfig>() {
        @Override
        public final EmailBottomSheetInitConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three reads happen in the order they
            // were written. A null source read from the parcel fails the constructor check.
            return new EmailBottomSheetInitConfig(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final EmailBottomSheetInitConfig[] newArray(int size) {
            return new EmailBottomSheetInitConfig[size];
        }
    };
}
