/*
 * Holds the detail panel text for a clickable item: a title and a description, each with a size
 * and a color, plus a background color. It is mapped from JSON by Gson and carried as a
 * Parcelable. The mask constructor provides defaults for all seven values, and the no-arg
 * constructor applies every one of them. titleColor and bgColor are checked non-null at
 * construction, and hashCode relies on that. The parcel layout is a flat sequence of strings and
 * ints in constructor order, with no presence flags, because Parcel strings can carry null
 * themselves.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableTextDetails implements Parcelable {

    @SerializedName("bg_color")
    public final String bgColor;

    /**
     * May be null, unlike titleColor and bgColor; only the mask constructor supplies a default for
     * it.
     */
    @SerializedName("desc_color")
    public final String descColor;

    @SerializedName("desc_size")
    public final int descSize;

    @SerializedName("description")
    public final String description;

    @SerializedName("title")
    public final String title;

    @SerializedName("title_color")
    public final String titleColor;

    @SerializedName("title_size")
    public final int titleSize;

    public ClickableTextDetails() {
        // 127 sets all seven mask bits. The result has title and description null, sizes 18 and
        // 14, title color #FFFFFF, description color #8CFFFFFF and background #141414.
        this(null, 0, null, null, null, 0, null, 127, null);
    }

    public ClickableTextDetails(String title, int titleSize, String titleColor, String description, String descColor, int descSize, String bgColor) {
        Intrinsics.checkNotNullParameter(titleColor, "titleColor");
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        this.title = title;
        this.titleSize = titleSize;
        this.titleColor = titleColor;
        this.description = description;
        this.descColor = descColor;
        this.descSize = descSize;
        this.bgColor = bgColor;
    }

    public final String getBgColor() {
        return this.bgColor;
    }

    public final String getDescColor() {
        return this.descColor;
    }

    public final int getDescSize() {
        return this.descSize;
    }

    public final String getDescription() {
        return this.description;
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
    public ClickableTextDetails(String title, int titleSize, String titleColor, String description, String descColor, int descSize, String bgColor, int mask, DefaultConstructorMarker marker) {
        // Bit values map to parameters in order: 1 title, 2 titleSize, 4 titleColor, 8
        // description, 16 descColor, 32 descSize, 64 bgColor. For example, mask 6 keeps every
        // given value except titleSize, which becomes 18, and titleColor, which becomes #FFFFFF.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? 18 : titleSize, (mask & 4) != 0 ? "#FFFFFF" : titleColor, (mask & 8) == 0 ? description : null, (mask & 16) != 0 ? "#8CFFFFFF" : descColor, (mask & 32) != 0 ? 14 : descSize, (mask & 64) != 0 ? "#141414" : bgColor);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickableTextDetails)) {
            return false;
        }
        ClickableTextDetails clickableTextDetails = (ClickableTextDetails) other;
        if (!Intrinsics.areEqual(this.title, clickableTextDetails.title)) {
            return false;
        }
        if (this.titleSize != clickableTextDetails.titleSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleColor, clickableTextDetails.titleColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, clickableTextDetails.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descColor, clickableTextDetails.descColor)) {
            return false;
        }
        if (this.descSize != clickableTextDetails.descSize) {
            return false;
        }
        return Intrinsics.areEqual(this.bgColor, clickableTextDetails.bgColor);
    }

    public int hashCode() {
        String title = this.title;
        // Folds the fields in constructor order with multiplier 31. The nullable title,
        // description and descColor count as 0 when null, while titleColor and bgColor are hashed
        // directly because the constructor keeps them non-null.
        int hashCode = (((((title != null ? title.hashCode() : 0) * 31) + this.titleSize) * 31) + this.titleColor.hashCode()) * 31;
        String description = this.description;
        int hashCode2 = (hashCode + (description != null ? description.hashCode() : 0)) * 31;
        String descColor = this.descColor;
        return ((((hashCode2 + (descColor != null ? descColor.hashCode() : 0)) * 31) + this.descSize) * 31) + this.bgColor.hashCode();
    }

    public String toString() {
        return "ClickableTextDetails(title=" + this.title + ", titleSize=" + this.titleSize + ", titleColor=" + this.titleColor + ", description=" + this.description + ", descColor=" + this.descColor + ", descSize=" + this.descSize + ", bgColor=" + this.bgColor + ")";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeInt(this.titleSize);
        parcel.writeString(this.titleColor);
        parcel.writeString(this.description);
        parcel.writeString(this.descColor);
        parcel.writeInt(this.descSize);
        parcel.writeString(this.bgColor);
    }

    public static final Creator<ClickableTextDetails> CREATOR = new Creator<ClickableTextDetails>() {
        @Override
        public ClickableTextDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow writeToParcel exactly:
            // string, int, string, string, string, int, string. Swapping any two would read an int
            // where a string record sits.
            return new ClickableTextDetails(parcel.readString(), parcel.readInt(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
        }

        @Override
        public ClickableTextDetails[] newArray(int size) {
            return new ClickableTextDetails[size];
        }
    };
}
