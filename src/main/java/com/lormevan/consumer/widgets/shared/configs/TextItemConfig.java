/*
 * Describes one piece of styled text: the text, a color string and an integer size, read from JSON
 * under text, under text_color or color, and under text_size or size. The no-argument constructor
 * goes through the mask constructor with every bit set, so an instance built that way starts with
 * null text, color #212121 and size 14. Gson uses such a no-argument constructor when one exists,
 * so keys missing from the JSON keep those values. Parcel writing and reading share the fixed
 * order text, color, size.
 */
package com.lormevan.consumer.widgets.shared.configs;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TextItemConfig implements Parcelable {
    /**
     * Tag also uses this creator directly to read its nested title.
     */
    public static final Parcelable.Creator<TextItemConfig> CREATOR = new creator();
    @SerializedName("text")
    public String text;
    @SerializedName(alternate = {"color"}, value = "text_color")
    public String textColor;
    @SerializedName(alternate = {"size"}, value = "text_size")
    public int textSize;

    private static final class creator implements Creator<TextItemConfig> {
        private creator() {
        }

        @Override
        public TextItemConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the order writeToParcel writes: text, color, size.
            return new TextItemConfig(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public TextItemConfig[] newArray(int size) {
            return new TextItemConfig[size];
        }
    }

    /**
     * Bit 1 stands for text, bit 2 for color and bit 4 for size. With mask 2, for example, text
     * and size are kept as given and color becomes #212121. The marker argument is not read.
     */
    public TextItemConfig(String text, String color, int textSize, int mask, DefaultConstructorMarker marker) {
        // Each set bit of mask replaces the matching argument with its default value
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? "#212121" : color, (mask & 4) != 0 ? 14 : textSize);
    }

    public TextItemConfig(String text, String color, int textSize) {
        // Color must be non-null, while text may be null, and hashCode relies on this split.
        Intrinsics.checkNotNullParameter(color, "color");
        this.text = text;
        this.textColor = color;
        this.textSize = textSize;
    }

    public final String getColor() {
        return this.textColor;
    }

    public final int getSize() {
        return this.textSize;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Text is the only field with a setter here. Color and size change only through their public
     * fields.
     */
    public final void setText(String text) {
        this.text = text;
    }

    public TextItemConfig() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments passed here are ignored and replaced
        // by their defaults.
        this(null, null, 0, 7, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextItemConfig)) {
            return false;
        }
        TextItemConfig textItemConfig = (TextItemConfig) obj;
        if (!Intrinsics.areEqual(this.text, textItemConfig.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textColor, textItemConfig.textColor)) {
            return false;
        }
        return this.textSize == textItemConfig.textSize;
    }

    @Override
    public int hashCode() {
        String text = this.text;
        // A null text contributes 0. With null text, color hash c and size 14, the result is (0 *
        // 31 + c) * 31 + 14.
        int textHash = 0;
        if (text != null) {
            textHash = text.hashCode();
        }
        return (((textHash * 31) + this.textColor.hashCode()) * 31) + this.textSize;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TextItemConfig(text=");
        stringBuilder.append(this.text);
        stringBuilder.append(", color=");
        stringBuilder.append(this.textColor);
        stringBuilder.append(", size=");
        stringBuilder.append(this.textSize);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // A null text is written as a null string and comes back as null through the creator.
        parcel.writeString(this.text);
        parcel.writeString(this.textColor);
        parcel.writeInt(this.textSize);
    }
}
