/*
 * Carries a rating layout with a tag and separate tag background and text colors, which Gson fills
 * from the keys title, subtitle, tag, tag_bg_color and tag_txt_color. Instances pass between
 * components as a Parcelable. All five fields are nullable strings, so the parcel form is just the
 * five strings in declaration order with no presence flags. writeToParcel and createFromParcel
 * must keep that order in step.
 */
package com.lormevan.consumer.hotel_v2.model.rating_review;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class RatingsV2Data implements Parcelable {
    public static final Parcelable.Creator<RatingsV2Data> CREATOR = new Creator();

    @SerializedName("title")
    private final String title;

    @SerializedName("subtitle")
    private final String subtitle;

    @SerializedName("tag")
    private final String tag;

    @SerializedName("tag_bg_color")
    private final String tagBgColor;

    @SerializedName("tag_txt_color")
    private final String tagTxtColor;

    public RatingsV2Data(String title, String subtitle, String tag, String tagBgColor, String tagTxtColor) {
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.tagBgColor = tagBgColor;
        this.tagTxtColor = tagTxtColor;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getTagBgColor() {
        return this.tagBgColor;
    }

    public final String getTagTxtColor() {
        return this.tagTxtColor;
    }

    public final String getTitle() {
        return this.title;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public RatingsV2Data(String title, String subtitle, String tag, String tagBgColor, String tagTxtColor, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2, 4, 8 and 16 map to title, subtitle, tag, tagBgColor and tagTxtColor. For
        // example, mask 24 (8 + 16) nulls both colors and keeps the other three arguments.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : subtitle, (mask & 4) != 0 ? null : tag, (mask & 8) != 0 ? null : tagBgColor, (mask & 16) != 0 ? null : tagTxtColor);
    }

    public RatingsV2Data() {
        // 31 sets all five bits, so every field is null.
        this((String) null, (String) null, (String) null, (String) null, (String) null, 31, (DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.tag);
        // Parcel.writeString accepts null and readString returns it, so null colors survive the
        // round trip without a flag.
        parcel.writeString(this.tagBgColor);
        parcel.writeString(this.tagTxtColor);
    }

    private static final class Creator implements Parcelable.Creator<RatingsV2Data> {
        @Override
        public final RatingsV2Data createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the five reads fill the constructor's
            // parameters in the order they were written.
            return new RatingsV2Data(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final RatingsV2Data[] newArray(int size) {
            return new RatingsV2Data[size];
        }
    }
}
