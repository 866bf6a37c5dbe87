/*
 * Pairs a type string with a shared TextItemConfig for one text cell of a column row. It is
 * parceled as the type string, then a presence flag and, when the flag is set, the config's own
 * inline fields, read back through TextItemConfig.CREATOR. Equality and hashing cover both fields,
 * with null as a normal value. ColumnWidgetView passes getData straight to the row binding as the
 * title or subtitle config.
 */
package com.lormevan.consumer.widgets.coloumwidget;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TextCellData implements Parcelable {
  public static final Parcelable.Creator<TextCellData> CREATOR =
      new Parcelable.Creator<TextCellData>() {
        @Override
        public TextCellData createFromParcel(Parcel parcel) {
          // The type is read before the flag, matching writeToParcel; a 0 flag gives null data and
          // reads nothing more.
          return new TextCellData(parcel.readString(),
              (parcel.readInt() == 0) ? null : TextItemConfig.CREATOR.createFromParcel(parcel));
        }
        @Override
        public TextCellData[] newArray(int size) {
          return new TextCellData[size];
        }
      };
  @SerializedName("type")
  public final String type;
  @SerializedName("data")
  public final TextItemConfig data;

  public final TextItemConfig getData() {
    return this.data;
  }

  public TextCellData(String type, TextItemConfig data) {
    this.type = type;
    this.data = data;
  }

  public TextCellData() {
    this(null, null, 3, null);
  }

  public String toString() {
    return "TextCellData(type=" + this.type + ", data=" + this.data + ")";
  }

  public int hashCode() {
    String temp;
    int result = ((temp = this.type) != null) ? temp.hashCode() : 0;
    TextItemConfig temp2;
    int result2 = ((temp2 = this.data) != null) ? temp2.hashCode() : 0;
    // The hash is 31 * type hash + config hash, with nulls as 0, so a cell with only a type hashes
    // to 31 times that string's hash.
    return ((result * 31) + result2);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TextCellData)) {
      return false;
    } else {
      TextCellData data = (TextCellData) other;
      if (!Intrinsics.areEqual(this.type, data.type)) {
        return false;
      } else if (!Intrinsics.areEqual(this.data, data.data)) {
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
    parcel.writeString(this.type);
    TextItemConfig temp;
    // A null config writes only flag 0; a 1 flag is followed by the config's fields, written
    // inline with no class name.
    if ((temp = this.data) == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      temp.writeToParcel(parcel, flags);
    }
  }

  public TextCellData(String type, TextItemConfig data, int ignored, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 nulls the type and bit 2 the config; the 3 from the no-argument constructor nulls
    // both.
    this((ignored & 1) != 0 ? null : type, (ignored & 2) != 0 ? null : data);
  }
}
