/*
 * Holds a widget's display settings, which Gson fills from JSON under the serialized names and
 * which move between Android components as a Parcelable. The CREATOR reads values back in exactly
 * the order writeToParcel writes them, and each nullable Integer or Boolean is preceded by a
 * presence flag. Instances are immutable, and equals and hashCode use all eight fields.
 */
package com.lormevan.consumer.widgets.shared.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Display properties a widget gives its title and subtitle rows: colours, text sizes, icon size,
 * alignment, and the padded background. Every field may be left out of the JSON.
 */
public final class Properties implements Parcelable {
    public static final Parcelable.Creator<Properties> CREATOR = new Creator<Properties>() {
        @Override
        public Properties createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String titleColor = parcel.readString();
            // A 0 flag means the size was written as null; otherwise the next int is the value, so
            // a titleSize of 14 arrives as 1 then 14.
            Integer titleSize = parcel.readInt() == 0 ? null : parcel.readInt();
            String subtitleColor = parcel.readString();
            Integer subtitleSize = parcel.readInt() == 0 ? null : parcel.readInt();
            int iconSize = parcel.readInt();
            String alignment = parcel.readString();
            // The flag then 1 or 0 keeps all three states apart: null is 0; false is 1, 0; true is
            // 1, 1.
            Boolean showPadding = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
            // bgColor is read last because writeToParcel writes it after showPadding; changing the
            // order on either side shifts every later field.
            return new Properties(titleColor, titleSize, subtitleColor, subtitleSize, iconSize, alignment,
                    showPadding, parcel.readString());
        }

        @Override
        public Properties[] newArray(int size) {
            return new Properties[size];
        }
    };

    @SerializedName("title_color")
    public final String titleColor;
    @SerializedName("title_size")
    public final Integer titleSize;
    @SerializedName("subtitle_color")
    public final String subtitleColor;
    @SerializedName("subtitle_size")
    public final Integer subtitleSize;
    /**
     * Unlike the other fields this is a primitive and cannot be null; the no-arg constructor gives
     * it 40 rather than 0.
     */
    @SerializedName("icon_size")
    public final int iconSize;
    @SerializedName("alignment")
    public final String alignment;
    @SerializedName("show_padding")
    public final Boolean showPadding;
    @SerializedName("bg_color")
    public final String bgColor;

    public Properties(String titleColor, Integer titleSize, String subtitleColor, Integer subtitleSize, int iconSize,
            String alignment, Boolean showPadding, String bgColor) {
        this.titleColor = titleColor;
        this.titleSize = titleSize;
        this.subtitleColor = subtitleColor;
        this.subtitleSize = subtitleSize;
        this.iconSize = iconSize;
        this.alignment = alignment;
        this.showPadding = showPadding;
        this.bgColor = bgColor;
    }

    /**
     * Bit 16 of mask leaves the icon size at its 40dp default; the other fields default to null.
     */
    public Properties(String titleColor, Integer titleSize, String subtitleColor, Integer subtitleSize, int iconSize,
            String alignment, Boolean showPadding, String bgColor, int mask, DefaultConstructorMarker marker) {
        // Only bit 16 is tested, so every other field passes through unchanged; with mask 255 the
        // iconSize argument is ignored and 40 is used.
        this(titleColor, titleSize, subtitleColor, subtitleSize, (mask & 16) != 0 ? 40 : iconSize, alignment,
                showPadding, bgColor);
    }

    public Properties() {
        // Mask 255 includes bit 16, so this yields all-null fields with iconSize 40.
        this(null, null, null, null, 0, null, null, null, 255, null);
    }

    public final String getTitleColor() {
        return titleColor;
    }

    public final Integer getTitleSize() {
        return titleSize;
    }

    public final String getSubtitleColor() {
        return subtitleColor;
    }

    public final Integer getSubtitleSize() {
        return subtitleSize;
    }

    public final int getIconSize() {
        return iconSize;
    }

    public final String getAlignment() {
        return alignment;
    }

    public final Boolean getShowPadding() {
        return showPadding;
    }

    public final String getBgColor() {
        return bgColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(titleColor);
        writeNullableInt(out, titleSize);
        out.writeString(subtitleColor);
        writeNullableInt(out, subtitleSize);
        out.writeInt(iconSize);
        out.writeString(alignment);
        // Booleans reuse the nullable-int encoding so createFromParcel can decode them with the
        // same flag check.
        writeNullableInt(out, showPadding == null ? null : (showPadding ? 1 : 0));
        out.writeString(bgColor);
    }

    /**
     * Writes 0 for null, or 1 followed by the value; createFromParcel reverses this for both sizes
     * and showPadding.
     */
    private static void writeNullableInt(Parcel out, Integer value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(value);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Properties)) {
            return false;
        }
        Properties that = (Properties) other;
        // iconSize is compared as a primitive, and Objects.equals treats two null fields as equal,
        // so two default instances are equal.
        return iconSize == that.iconSize && Objects.equals(titleColor, that.titleColor)
                && Objects.equals(titleSize, that.titleSize) && Objects.equals(subtitleColor, that.subtitleColor)
                && Objects.equals(subtitleSize, that.subtitleSize) && Objects.equals(alignment, that.alignment)
                && Objects.equals(showPadding, that.showPadding) && Objects.equals(bgColor, that.bgColor);
    }

    @Override
    public int hashCode() {
        // The same eight fields as equals are hashed, so equal instances always get equal hash
        // codes.
        return Objects.hash(titleColor, titleSize, subtitleColor, subtitleSize, iconSize, alignment, showPadding,
                bgColor);
    }
}
