/*
 * Wraps an icon-and-tag payload with a type string as the first cell of an icon-text column. It is
 * parceled as the type string, then a presence flag, then the nested IconTagData written inline by
 * its own writeToParcel. The reader rebuilds that payload through IconTagData.CREATOR rather than
 * as a generic Parcelable, so the writer and the reader must stay in step. Equality and hashing
 * cover both the type and the payload.
 */
package com.lormevan.consumer.widgets.coloumwidget;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class IconTagCellData implements Parcelable {
  public static final Parcelable.Creator<IconTagCellData> CREATOR =
      new Parcelable.Creator<IconTagCellData>() {
        @Override
        public IconTagCellData createFromParcel(Parcel parcel) {
          // The type is read first and the flag next, matching writeToParcel; a 0 flag yields a
          // null payload without reading any nested fields.
          return new IconTagCellData(parcel.readString(),
              parcel.readInt() == 0 ? null : IconTagData.CREATOR.createFromParcel(parcel));
        }

        @Override
        public IconTagCellData[] newArray(int i) {
          return new IconTagCellData[i];
        }
      };
  @SerializedName("type")
  public final String type;
  @SerializedName("data")
  public final IconTagData data;

  public final IconTagData getData() {
    return this.data;
  }

  public IconTagCellData(String type, IconTagData data) {
    this.type = type;
    this.data = data;
  }

  public IconTagCellData() {
    this(null, null, 3, null);
  }

  public String toString() {
    return "IconTagCellData(type=" + this.type + ", data=" + this.data + ")";
  }

  public int hashCode() {
    String temp;
    int result = ((temp = this.type) != null) ? temp.hashCode() : 0;
    IconTagData temp2;
    int result2 = ((temp2 = this.data) != null) ? temp2.hashCode() : 0;
    // The hash is 31 * type hash + payload hash, with nulls as 0; two empty instances both hash to
    // 0 and compare equal.
    return ((result * 31) + result2);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof IconTagCellData)) {
      return false;
    } else {
      IconTagCellData otherData = (IconTagCellData) other;
      if (!Intrinsics.areEqual(this.type, otherData.type)) {
        return false;
      } else if (!Intrinsics.areEqual(this.data, otherData.data)) {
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
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.type);

    IconTagData temp;
    // Unlike writeParcelable, this writes the nested object inline with no class name, which is
    // why the reader calls IconTagData.CREATOR directly.
    if ((temp = this.data) == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      temp.writeToParcel(parcel, i);
    }
  }

  public IconTagCellData(String type, IconTagData data, int ignored, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 nulls the type and bit 2 the payload; the no-argument constructor passes 3, so both
    // start null.
    this((ignored & 1) != 0 ? null : type, (ignored & 2) != 0 ? null : data);
  }
}
