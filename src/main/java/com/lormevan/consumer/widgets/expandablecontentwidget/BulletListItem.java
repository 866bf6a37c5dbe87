/*
 * Describes one bullet line, made of a title with its color string and size, mapped from JSON by
 * Gson and carried across Android components as a Parcelable. The parcel holds title, titleColor
 * and titleSize in that order, and CREATOR reads them back in the same order into the constructor.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BulletListItem implements Parcelable {

    @SerializedName("title")
    public final String title;

    /**
     * Required: the constructor rejects null here, which lets hashCode call titleColor.hashCode()
     * without a null check.
     */
    @SerializedName("title_color")
    public final String titleColor;

    @SerializedName("title_size")
    public final int titleSize;

    public BulletListItem(String title, String titleColor, int titleSize) {
        Intrinsics.checkNotNullParameter(titleColor, "titleColor");
        this.title = title;
        this.titleColor = titleColor;
        this.titleSize = titleSize;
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

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BulletListItem)) {
            return false;
        }
        BulletListItem bulletListItem = (BulletListItem) other;
        if (!Intrinsics.areEqual(this.title, bulletListItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleColor, bulletListItem.titleColor)) {
            return false;
        }
        return this.titleSize == bulletListItem.titleSize;
    }

    public int hashCode() {
        String title = this.title;
        // Folds the fields with multiplier 31 and counts a null title as 0. For example, a null
        // title, color hash c and size 16 give (0*31 + c)*31 + 16.
        return ((((title != null ? title.hashCode() : 0) * 31) + this.titleColor.hashCode()) * 31) + this.titleSize;
    }

    public String toString() {
        return "BulletListItem(title=" + this.title + ", titleColor=" + this.titleColor + ", titleSize=" + this.titleSize + ")";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeString(this.titleColor);
        parcel.writeInt(this.titleSize);
    }

    public static final Creator<BulletListItem> CREATOR = new Creator<BulletListItem>() {
        @Override
        public BulletListItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If the parcel holds a null string in the color position, the constructor's null
            // check fails instead of building an item with no color.
            return new BulletListItem(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public BulletListItem[] newArray(int size) {
            return new BulletListItem[size];
        }
    };
}
