/*
 * Data for one icon-text column row: an icon-and-tag cell and a text cell, mapped from the
 * "first_column" and "second_column" JSON fields. Its parcel layout is two flagged sections, icon
 * cell first and text cell second. Each section is written inline by the nested type and read back
 * through that type's CREATOR. Equality and hashing cover both cells.
 */
package com.lormevan.consumer.widgets.coloumwidget;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class IconTextColumnContentData implements Parcelable {
  public static final Parcelable.Creator<IconTextColumnContentData>
      CREATOR = new Parcelable.Creator<IconTextColumnContentData>() {
    @Override
    public IconTextColumnContentData createFromParcel(Parcel parcel) {
      // Argument order fixes the read order: the icon cell's flag and body, then the text cell's
      // flag and body, mirroring writeToParcel.
      return new IconTextColumnContentData(
          (parcel.readInt() == 0) ? null : IconTagCellData.CREATOR.createFromParcel(parcel),
          (parcel.readInt() == 0) ? null : TextCellData.CREATOR.createFromParcel(parcel));
    }

    @Override
    public IconTextColumnContentData[] newArray(int i) {
      return new IconTextColumnContentData[i];
    }
  };

  /**
   * The field is named iconTag in code but is serialized as the first column.
   */
  @SerializedName("first_column")
  public final IconTagCellData iconTag;
  @SerializedName("second_column")
  public final TextCellData textItem;

  public final IconTagCellData getIconTag() {
    return this.iconTag;
  }

  public final TextCellData getTextItem() {
    return this.textItem;
  }

  public IconTextColumnContentData(IconTagCellData iconTag, TextCellData textItem) {
    this.iconTag = iconTag;
    this.textItem = textItem;
  }

  public IconTextColumnContentData() {
    this(null, null, 3, null);
  }

  public String toString() {
    return "IconTextColumnContentData(iconTag=" + this.iconTag + ", textItem=" + this.textItem + ")";
  }

  public int hashCode() {
    IconTagCellData temp;
    int result = ((temp = iconTag) != null) ? temp.hashCode() : 0;
    TextCellData temp2;
    int result2 = ((temp2 = textItem) != null) ? temp2.hashCode() : 0;
    // The hash is 31 * icon-cell hash + text-cell hash, with nulls as 0, so a row with only a text
    // cell hashes to that cell's hash.
    return ((result * 31) + result2);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof IconTextColumnContentData)) {
      return false;
    } else {
      IconTextColumnContentData otherData = (IconTextColumnContentData) other;
      if (!Intrinsics.areEqual(this.iconTag, otherData.iconTag)) {
        return false;
      } else if (!Intrinsics.areEqual(this.textItem, otherData.textItem)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Parcelable implementation.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    IconTagCellData iconTagValue;
    // A missing icon cell writes flag 0; otherwise flag 1 is followed by its type string and its
    // own flagged payload.
    if ((iconTagValue = this.iconTag) == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      iconTagValue.writeToParcel(parcel, flags);
    }

    TextCellData textItemValue;
    // The text cell follows the same pattern after the icon cell, so a reader must finish the
    // first section before it reads this flag.
    if ((textItemValue = this.textItem) == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      textItemValue.writeToParcel(parcel, flags);
    }
  }

  public IconTextColumnContentData(IconTagCellData iconTag, TextCellData textItem, int ignored, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 nulls the icon cell and bit 2 the text cell; the no-argument constructor passes 3.
    this((ignored & 1) != 0 ? null : iconTag, (ignored & 2) != 0 ? null : textItem);
  }
}
