/*
 * Holds two optional text cells and a divider flag, read from JSON keys through Gson's
 * @SerializedName and passed between Android components as a Parcelable. The mask constructor
 * supplies the defaults, and the no-arg constructor uses it with every bit set. writeToParcel and
 * CREATOR must agree field by field. Each column goes out as a 1/0 presence flag followed by the
 * cell's own parcel data, then the divider goes out as an int, and all of it is read back in that
 * same order.
 */
package com.lormevan.consumer.widgets.coloumwidget;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TextColumnContentData implements Parcelable {

    /**
     * Null when the column is absent; equals, hashCode and parceling all accept null here as a
     * legal value.
     */
    @SerializedName("first_column")
    public final TextCellData firstColumn;

    @SerializedName("second_column")
    public final TextCellData secondColumn;

    @SerializedName("show_divider")
    public final boolean showDivider;

    public TextColumnContentData() {
        // Mask 7 sets bits 1, 2 and 4, so both columns become null and showDivider becomes true.
        // The false passed here is discarded, which makes true the divider's default.
        this(null, null, false, 7, null);
    }

    public TextColumnContentData(TextCellData firstColumn, TextCellData secondColumn, boolean showDivider) {
        this.firstColumn = firstColumn;
        this.secondColumn = secondColumn;
        this.showDivider = showDivider;
    }

    public final TextCellData getFirstColumn() {
        return this.firstColumn;
    }

    public final TextCellData getSecondColumn() {
        return this.secondColumn;
    }

    public final boolean getShowDivider() {
        return this.showDivider;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public TextColumnContentData(TextCellData firstColumn, TextCellData secondColumn, boolean showDivider, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 force null for the two columns, and bit 4 forces showDivider to true; the
        // marker argument is never read.
        this((mask & 1) != 0 ? null : firstColumn, (mask & 2) == 0 ? secondColumn : null, (mask & 4) != 0 ? true : showDivider);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextColumnContentData)) {
            return false;
        }
        TextColumnContentData textColumnContentData = (TextColumnContentData) other;
        if (!Intrinsics.areEqual(this.firstColumn, textColumnContentData.firstColumn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondColumn, textColumnContentData.secondColumn)) {
            return false;
        }
        return this.showDivider == textColumnContentData.showDivider;
    }

    public int hashCode() {
        TextCellData first = this.firstColumn;
        // A null column hashes as 0, so with both columns null the result is (0*31 + 0)*31 plus 1
        // for a shown divider, giving 1.
        int hashCode = (first != null ? first.hashCode() : 0) * 31;
        TextCellData second = this.secondColumn;
        int hashCode2 = (hashCode + (second != null ? second.hashCode() : 0)) * 31;
        boolean divider = this.showDivider;
        int dividerHash = divider ? 1 : 0;
        return hashCode2 + dividerHash;
    }

    public String toString() {
        return "TextColumnContentData(firstColumn=" + this.firstColumn + ", secondColumn=" + this.secondColumn + ", showDivider=" + this.showDivider + ")";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        TextCellData first = this.firstColumn;
        if (first != null) {
            parcel.writeInt(1);
            first.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        TextCellData second = this.secondColumn;
        if (second != null) {
            parcel.writeInt(1);
            second.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.showDivider ? 1 : 0);
    }

    public static final Creator<TextColumnContentData> CREATOR = new Creator<TextColumnContentData>() {
        @Override
        public TextColumnContentData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these three reads consume the parcel in
            // exactly the order writeToParcel wrote it. Reordering the arguments would misread the
            // stream.
            return new TextColumnContentData(parcel.readInt() == 0 ? null : TextCellData.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0 ? TextCellData.CREATOR.createFromParcel(parcel) : null,
                    parcel.readInt() != 0);
        }

        @Override
        public TextColumnContentData[] newArray(int size) {
            return new TextColumnContentData[size];
        }
    };
}
