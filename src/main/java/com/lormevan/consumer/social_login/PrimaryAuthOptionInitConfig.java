/*
 * Wraps a single AuthOptionsConfig so it can travel as one Parcelable. Its parcel form is exactly
 * the wrapped config's own form, with nothing written before or after it: writeToParcel delegates
 * straight to the config, and the Creator reads straight through AuthOptionsConfig.CREATOR. equals
 * is not overridden, so two wrappers compare by identity.
 */
package com.lormevan.consumer.social_login;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryAuthOptionInitConfig implements Parcelable {
    public static final android.os.Parcelable.Creator<PrimaryAuthOptionInitConfig> CREATOR = new Creator();
    public final AuthOptionsConfig authOptionsConfig;

    private static final class Creator implements android.os.Parcelable.Creator<PrimaryAuthOptionInitConfig> {
        @Override
        public final PrimaryAuthOptionInitConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return
                    new PrimaryAuthOptionInitConfig(
                            AuthOptionsConfig.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final PrimaryAuthOptionInitConfig[] newArray(int i) {
            return new PrimaryAuthOptionInitConfig[i];
        }
    }

    public PrimaryAuthOptionInitConfig(final AuthOptionsConfig authOptionsConfig) {
        // The config is required, so a null fails here at construction rather than later inside
        // writeToParcel.
        Intrinsics.checkNotNullParameter(authOptionsConfig, "authOptionsConfig");
        this.authOptionsConfig = authOptionsConfig;
    }

    public final AuthOptionsConfig getAuthOptionsConfig() {
        return this.authOptionsConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.authOptionsConfig.writeToParcel(out, flags);
    }
}
