/*
 * Holds the setup for a secondary sign-in options screen: a required toolbar title, an optional
 * subtitle, the auth options, a required source and an enabled flag. writeToParcel lays these out
 * as two strings, then the AuthOptionsConfig inlined, then a string and an int. The Creator reads
 * them back in that same sequence. Equality is by identity, since equals is not overridden.
 */
package com.lormevan.consumer.social_login;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryAuthOptionInitConfig implements Parcelable {
    public static final android.os.Parcelable.Creator<SecondaryAuthOptionInitConfig> CREATOR = new Creator();
    public final String toolbarTitle;
    public final String subtitle;
    public final AuthOptionsConfig authOptionsConfig;
    public final String source;
    public final boolean enabled;

    private static final class Creator implements android.os.Parcelable.Creator<SecondaryAuthOptionInitConfig> {
        @Override
        public final SecondaryAuthOptionInitConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The inlined AuthOptionsConfig carries no length marker. Its Creator must consume
            // exactly what its writeToParcel produced, or source and enabled are read from the
            // wrong position.
            return
                    new SecondaryAuthOptionInitConfig(
                            parcel.readString(),
                            parcel.readString(),
                            AuthOptionsConfig.CREATOR.createFromParcel(parcel),
                            parcel.readString(),
                            parcel.readInt() != 0);
        }

        @Override
        public final SecondaryAuthOptionInitConfig[] newArray(int size) {
            return new SecondaryAuthOptionInitConfig[size];
        }
    }

    public SecondaryAuthOptionInitConfig(
            final String toolbarTitle,
            final String subtitle,
            final AuthOptionsConfig authOptionsConfig,
            final String source,
            final boolean enabled) {
        // subtitle is the only reference left unchecked, so it may be null.
        Intrinsics.checkNotNullParameter(toolbarTitle, "toolbarTitle");
        Intrinsics.checkNotNullParameter(authOptionsConfig, "authOptionsConfig");
        Intrinsics.checkNotNullParameter(source, "source");
        this.toolbarTitle = toolbarTitle;
        this.subtitle = subtitle;
        this.authOptionsConfig = authOptionsConfig;
        this.source = source;
        this.enabled = enabled;
    }

    public final AuthOptionsConfig getAuthOptionsConfig() {
        return this.authOptionsConfig;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getToolbarTitle() {
        return this.toolbarTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.toolbarTitle);
        out.writeString(this.subtitle);
        this.authOptionsConfig.writeToParcel(out, flags);
        out.writeString(this.source);
        // Booleans travel as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(this.enabled ? 1 : 0);
    }
}
