/*
 * Holds three playback flags for a video (autoplay, mute and fullscreen viewing), mapped from JSON
 * keys and carried through a Parcel as three ints in field order. mute is the only non-final
 * field, so it can be changed after construction. Because mute is part of equals and hashCode,
 * changing it changes the hash as well.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class VideoSettings implements Parcelable {
    public static final Parcelable.Creator<VideoSettings> CREATOR = new Parcelable.Creator<VideoSettings>() {
        @Override
        public VideoSettings createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each flag is stored as an int, and any non-zero value reads back as true. The order
            // must stay autoplay, mute, viewFullscreen to match writeToParcel.
            return new VideoSettings(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }
        @Override
        public VideoSettings[] newArray(int size) {
            return new VideoSettings[size];
        }
    };
    @SerializedName("autoplay")
    public final boolean autoplay;
    @SerializedName("mute")
    public boolean mute;
    @SerializedName("view_fullscreen")
    public final boolean viewFullscreen;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.autoplay ? 1 : 0);
        out.writeInt(this.mute ? 1 : 0);
        out.writeInt(this.viewFullscreen ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public VideoSettings(boolean autoplay, boolean mute, boolean viewFullscreen) {
        this.autoplay = autoplay;
        this.mute = mute;
        this.viewFullscreen = viewFullscreen;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public VideoSettings(boolean autoplay, boolean mute, boolean viewFullscreen, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is autoplay, 2 is mute and 4 is viewFullscreen. Their defaults are false, true and
        // false, so mute defaults to on.
        this((mask & 1) != 0 ? false : autoplay, (mask & 2) != 0 ? true : mute, (mask & 4) != 0 ? false : viewFullscreen);
    }

    public VideoSettings() {
        // Mask 7 replaces all three arguments, so the no-arg instance is autoplay false, mute true
        // and viewFullscreen false, even though false is passed for mute.
        this(false, false, false, 7, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSettings)) {
            return false;
        }
        VideoSettings videoSettings = (VideoSettings) obj;
        return this.autoplay == videoSettings.autoplay && this.mute == videoSettings.mute && this.viewFullscreen == videoSettings.viewFullscreen;
    }

    @Override
    public int hashCode() {
        // Combines the flags as ((a*31)+m)*31+f, with each flag counted as 0 or 1. For example,
        // true, false, true gives (31+0)*31+1 = 962, and the default instance gives (0+1)*31+0 =
        // 31.
        int autoplayHash = this.autoplay ? 1 : 0;
        int result = autoplayHash * 31;
        int muteHash = this.mute ? 1 : 0;
        int combined = (result + muteHash) * 31;
        int fullscreenHash = this.viewFullscreen ? 1 : 0;
        return combined + fullscreenHash;
    }

    @Override
    public String toString() {
        return "VideoSettings(autoplayStatus=" + this.autoplay + ", muteStatus=" + this.mute + ", fullScreenView=" + this.viewFullscreen + ')';
    }
}
