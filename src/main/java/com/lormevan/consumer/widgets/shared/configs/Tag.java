/*
 * Holds a tag's background color string and its title text config, read from JSON under the
 * bg_color and title_object keys and carried across Android Parcels. Writing puts bgColor first
 * and then the title's own fields inline, and the nested creator reads them back in that order by
 * calling TextItemConfig.CREATOR directly, so both sides must change together. equals, hashCode
 * and toString cover both fields.
 */
package com.lormevan.consumer.widgets.shared.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Tag implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild Tag instances from a Parcel.
     */
    public static final Parcelable.Creator<Tag> CREATOR = new creator();
    @SerializedName("bg_color")
    public final String bgColor;
    @SerializedName("title_object")
    public final TextItemConfig title;

    private static final class creator implements Creator<Tag> {
        private creator() {
        }

        @Override
        public Tag createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The title is read straight from the same parcel by TextItemConfig's creator, with no
            // class name in between, matching how writeToParcel writes it.
            return new Tag(parcel.readString(), TextItemConfig.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Tag[] newArray(int i) {
            // Returns an array of nulls of length i, as Parcelable.Creator requires.
            return new Tag[i];
        }
    }

    public Tag(String bgColor, TextItemConfig title) {
        // Both fields are required non-null, which lets hashCode call their hashCode methods
        // without null checks.
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        Intrinsics.checkNotNullParameter(title, "title");
        this.bgColor = bgColor;
        this.title = title;
    }

    public final String getBgColor() {
        return this.bgColor;
    }

    public final TextItemConfig getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tag)) {
            return false;
        }
        Tag tag = (Tag) obj;
        if (!Intrinsics.areEqual(this.bgColor, tag.bgColor)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, tag.title);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * hash(bgColor) + hash(title); for example, hashes 2 and 5
        // give 67.
        return (this.bgColor.hashCode() * 31) + this.title.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Tag(bgColor=");
        stringBuilder.append(this.bgColor);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.bgColor);
        // The title writes its three fields inline after bgColor, and flags are passed on
        // unchanged.
        this.title.writeToParcel(parcel, flags);
    }
}
