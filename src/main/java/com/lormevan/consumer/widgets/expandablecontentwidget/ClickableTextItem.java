/*
 * Describes one clickable line: a title with its size and color, plus optional details to show for
 * it. It is mapped from JSON by Gson and carried as a Parcelable. Unlike the details class, it
 * null-checks no field, so titleColor may be null when passed in directly. The parcel holds title,
 * titleSize and titleColor, then a 1/0 flag and, when the flag is 1, the nested details written by
 * ClickableTextDetails.writeToParcel. CREATOR reads the same sequence back.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableTextItem implements Parcelable {

    /**
     * Null when the item carries no details; the parcel marks this case with a 0 flag and nothing
     * else.
     */
    @SerializedName("details")
    public final ClickableTextDetails details;

    @SerializedName("title")
    public final String title;

    @SerializedName("title_color")
    public final String titleColor;

    @SerializedName("title_size")
    public final int titleSize;

    public ClickableTextItem() {
        // Mask 15 sets all four bits, giving title null, titleSize 14, titleColor #FFFFFF and
        // details null.
        this(null, 0, null, null, 15, null);
    }

    public ClickableTextItem(String title, int titleSize, String titleColor, ClickableTextDetails details) {
        this.title = title;
        this.titleSize = titleSize;
        this.titleColor = titleColor;
        this.details = details;
    }

    public final ClickableTextDetails getDetails() {
        return this.details;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleColor() {
        return this.titleColor;
    }

    public final int getTitleSize() {
        return this.titleSize;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ClickableTextItem(String title, int titleSize, String titleColor, ClickableTextDetails details, int mask, DefaultConstructorMarker marker) {
        // The default title size here is 14, not the 18 that ClickableTextDetails uses for its
        // title; bit 8 clears details.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? 14 : titleSize, (mask & 4) != 0 ? "#FFFFFF" : titleColor, (mask & 8) != 0 ? null : details);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickableTextItem)) {
            return false;
        }
        ClickableTextItem clickableTextItem = (ClickableTextItem) other;
        if (!Intrinsics.areEqual(this.title, clickableTextItem.title)) {
            return false;
        }
        if (this.titleSize != clickableTextItem.titleSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleColor, clickableTextItem.titleColor)) {
            return false;
        }
        return Intrinsics.areEqual(this.details, clickableTextItem.details);
    }

    public int hashCode() {
        String title = this.title;
        int detailsHash = 0;
        // Folds title, size, color and details with multiplier 31 and counts any null as 0. With
        // everything null and size 14, it returns ((0*31 + 14)*31 + 0)*31 + 0 = 13454.
        int hashCode = (((title != null ? title.hashCode() : 0) * 31) + this.titleSize) * 31;
        String titleColor = this.titleColor;
        int hashCode2 = (hashCode + (titleColor != null ? titleColor.hashCode() : 0)) * 31;
        ClickableTextDetails details = this.details;
        if (details != null) {
            detailsHash = details.hashCode();
        }
        return hashCode2 + detailsHash;
    }

    public String toString() {
        return "ClickableTextItem(title=" + this.title + ", titleSize=" + this.titleSize + ", titleColor=" + this.titleColor + ", details=" + this.details + ")";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeInt(this.titleSize);
        parcel.writeString(this.titleColor);
        ClickableTextDetails details = this.details;
        if (details != null) {
            parcel.writeInt(1);
            details.writeToParcel(parcel, flags);
            // Returning here skips the 0 flag below, so exactly one flag is written for the
            // details.
            return;
        }
        parcel.writeInt(0);
    }

    public static final Creator<ClickableTextItem> CREATOR = new Creator<ClickableTextItem>() {
        @Override
        public ClickableTextItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The flag read comes fourth, after the title, size and color reads, to match the
            // write order. A 0 leaves details null without reading anything more from the parcel.
            return new ClickableTextItem(parcel.readString(), parcel.readInt(), parcel.readString(),
                    parcel.readInt() == 0 ? null : ClickableTextDetails.CREATOR.createFromParcel(parcel));
        }

        @Override
        public ClickableTextItem[] newArray(int size) {
            return new ClickableTextItem[size];
        }
    };
}
