/*
 * Models a video entry with a thumbnail URL, a video URL, an aspect ratio and optional playback
 * settings. Gson annotations map each field to a JSON key, and the class is Parcelable so it can
 * be passed between Android components. writeToParcel and CREATOR must handle the same fields in
 * the same order, with a 0/1 marker before the nested VideoSettings so that null survives the
 * round trip. equals and hashCode cover all four fields, so two instances built from the same data
 * compare equal.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class VideoDetails implements Parcelable {
    public static final Parcelable.Creator<VideoDetails> CREATOR = new Parcelable.Creator<VideoDetails>() {
        @Override
        public VideoDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Read order mirrors writeToParcel: two strings, a float, then a marker int. A 0
            // marker means no settings were written; any other value means a VideoSettings follows
            // in the stream.
            return new VideoDetails(parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readInt() == 0 ? null : VideoSettings.CREATOR.createFromParcel(parcel));
        }
        @Override
        public VideoDetails[] newArray(int size) {
            return new VideoDetails[size];
        }
    };
    @SerializedName("thumbnail")
    public final String thumbnailUrl;
    @SerializedName("video_link")
    public final String videoUrl;
    @SerializedName("aspect_ratio")
    public final float aspectRatio;
    @SerializedName("default_settings")
    public final VideoSettings defaultSettings;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.thumbnailUrl);
        out.writeString(this.videoUrl);
        out.writeFloat(this.aspectRatio);
        VideoSettings videoSettings = this.defaultSettings;
        // A null settings object is written as a single 0 with nothing after it, and the reader
        // relies on that to skip the nested read.
        if (videoSettings == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        videoSettings.writeToParcel(out, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public VideoDetails(String thumbnailUrl, String videoUrl, float aspectRatio, VideoSettings defaultSettings) {
        this.thumbnailUrl = thumbnailUrl;
        this.videoUrl = videoUrl;
        this.aspectRatio = aspectRatio;
        this.defaultSettings = defaultSettings;
    }

    public final float getAspectRatio() {
        return this.aspectRatio;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public VideoDetails(String thumbnailUrl, String videoUrl, float aspectRatio, VideoSettings defaultSettings, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is thumbnailUrl, 2 is videoUrl, 4 is aspectRatio and 8 is defaultSettings. Only
        // the aspect ratio has a non-null default, which is 1.8.
        this((mask & 1) != 0 ? null : thumbnailUrl, (mask & 2) != 0 ? null : videoUrl, (mask & 4) != 0 ? 1.8f : aspectRatio, (mask & 8) != 0 ? null : defaultSettings);
    }

    public VideoDetails() {
        // Mask 15 sets all four bits, so the passed 0.0f is ignored and the result has null URLs,
        // null settings and an aspect ratio of 1.8.
        this(null, null, 0.0f, null, 15, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoDetails)) {
            return false;
        }
        VideoDetails videoDetails = (VideoDetails) obj;
        // Comparing boxed Floats uses Float.equals, which treats NaN as equal to NaN and 0.0 as
        // different from -0.0; this matches the floatToIntBits call in hashCode.
        return Intrinsics.areEqual(this.thumbnailUrl, videoDetails.thumbnailUrl) && Intrinsics.areEqual(this.videoUrl, videoDetails.videoUrl) && Intrinsics.areEqual(Float.valueOf(this.aspectRatio), Float.valueOf(videoDetails.aspectRatio)) && Intrinsics.areEqual(this.defaultSettings, videoDetails.defaultSettings);
    }

    @Override
    public int hashCode() {
        String thumbnail = this.thumbnailUrl;
        int settingsHash = 0;
        int thumbnailHash = (thumbnail == null ? 0 : thumbnail.hashCode()) * 31;
        String video = this.videoUrl;
        int result = (((thumbnailHash + (video == null ? 0 : video.hashCode())) * 31) + Float.floatToIntBits(this.aspectRatio)) * 31;
        VideoSettings videoSettings = this.defaultSettings;
        if (videoSettings != null) {
            settingsHash = videoSettings.hashCode();
        }
        return result + settingsHash;
    }

    @Override
    public String toString() {
        return "VideoDetails(thumbnailUrl=" + this.thumbnailUrl + ", videoUrl=" + this.videoUrl + ", aspectRatio=" + this.aspectRatio + ", defaultSettings=" + this.defaultSettings + ')';
    }
}
