/*
 * Holds a column widget's background color string and its ordered list of content entries, filled
 * from JSON by the serialized names and passed between components as a Parcelable. writeToParcel
 * and CREATOR must keep one layout: the color, a presence flag for the list, then its size and
 * each entry, read back in that order. Equality and hashing cover both fields, and null counts as
 * an ordinary value.
 */
package com.lormevan.consumer.widgets.coloumwidget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ColumnWidgetData implements Parcelable {
  public static final Parcelable.Creator<ColumnWidgetData> CREATOR =
      new Parcelable.Creator<ColumnWidgetData>() {
        @Override
        public ColumnWidgetData createFromParcel(Parcel parcel) {
          // Read order mirrors writeToParcel: the color comes first, then the list's presence
          // flag.
          String bgColor = parcel.readString();
          ArrayList<ColumnContentData> contents;
          if (parcel.readInt() == 0) {
            contents = null;
          } else {
            // A flag of 1 is followed by the element count, and each entry is read as a Parcelable
            // using this class's loader to find its concrete class.
            int size = parcel.readInt();
            contents = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
              contents.add(parcel.readParcelable(ColumnWidgetData.class.getClassLoader()));
            }
          }
          return new ColumnWidgetData(bgColor, contents);
        }

        @Override public ColumnWidgetData[] newArray(int size) {
          return new ColumnWidgetData[size];
        }
      };
  @SerializedName("bg_color")
  public final String bgColor;
  @SerializedName("contents")
  public final List<ColumnContentData> contents;

  /**
   * Getter methods declared.
   */
  public final String getBgColor() {
    return this.bgColor;
  }

  public final List<ColumnContentData> getContents() {
    return this.contents;
  }

  public ColumnWidgetData(String bgColor, List<? extends  ColumnContentData> contents) {
    this.bgColor = bgColor;
    // The list is stored by reference under a widened element type; this constructor makes no
    // copy.
    this.contents = (List<ColumnContentData>) contents;
  }

  public ColumnWidgetData(String bgColor, List contents, int ignored, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 nulls the color and bit 2 nulls the list; the no-argument constructor passes 3, so
    // both fields start null.
    this((ignored & 1) != 0 ? null : bgColor, (ignored & 2) != 0 ? null : contents);
  }

  public ColumnWidgetData() {
    this(null, null, 3, null);
  }

  /**
   * Equality, toString and hashCode.
   */
  public String toString() {
    return "ColumnWidgetData(bgColor=" + this.bgColor + ", contents=" + this.contents + ")";
  }

  public int hashCode() {
    String temp;
    int result = ((temp = this.bgColor) != null) ? temp.hashCode() : 0;
    List temp2;
    int result2 = ((temp2 = this.contents) != null) ? temp2.hashCode() : 0;
    // Combines the two field hashes as 31 * color hash + list hash, with each null counting as 0,
    // so an instance with both fields null hashes to 0.
    return ((result * 31) + result2);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ColumnWidgetData)) {
      return false;
    } else {
      ColumnWidgetData otherData = (ColumnWidgetData) other;
      if (!Intrinsics.areEqual(this.bgColor, otherData.bgColor)) {
        return false;
      } else if (!Intrinsics.areEqual(this.contents, otherData.contents)) {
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
    parcel.writeString(this.bgColor);

    List<ColumnContentData> temp = this.contents;
    // A 0 flag marks a null list so the reader restores null rather than an empty list; a 1 flag
    // precedes the size and the entries.
    if (temp == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(temp.size());
      for (Parcelable item : temp) {
        parcel.writeParcelable(item, flags);
      }
    }
  }
}
