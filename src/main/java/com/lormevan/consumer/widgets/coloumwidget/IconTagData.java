/*
 * Pairs an optional icon with an optional shared Tag for an icon cell. Each field is parceled as a
 * 0 or 1 presence flag followed, when 1, by the object's own inline fields, with the icon before
 * the tag. CREATOR reads them back in the same order using each type's CREATOR. Equality and
 * hashing go field by field, with null as a plain value.
 */
package com.lormevan.consumer.widgets.coloumwidget;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.widgets.shared.configs.Tag;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class IconTagData implements Parcelable {
  public static final Parcelable.Creator<IconTagData> CREATOR =
      new Parcelable.Creator<IconTagData>() {
        @Override
        public IconTagData createFromParcel(Parcel parcel) {
          // Java evaluates the arguments left to right, so the icon's flag and body are read
          // before the tag's flag; swapping the writes in writeToParcel would misread both.
          return new IconTagData(
              parcel.readInt() == 0 ? null : IconData.CREATOR.createFromParcel(parcel),
              parcel.readInt() == 0 ? null : Tag.CREATOR.createFromParcel(parcel));
        }

        @Override
        public IconTagData[] newArray(int size) {
          return new IconTagData[size];
        }
      };
  @SerializedName("icon")
  public final IconData icon;
  @SerializedName("tag")
  public final Tag tag;

  public final IconData getIcon() {
    return this.icon;
  }

  public final Tag getTag() {
    return this.tag;
  }

  public IconTagData(IconData icon, Tag tag) {
    this.icon = icon;
    this.tag = tag;
  }

  public IconTagData() {
    this(null, null, 3, null);
  }

  public String toString() {
    return "IconTagData(icon=" + this.icon + ", tag=" + this.tag + ")";
  }

  public int hashCode() {
    IconData temp;
    int result = ((temp = this.icon) != null) ? temp.hashCode() : 0;
    Tag temp2;
    int result2 = ((temp2 = this.tag) != null) ? temp2.hashCode() : 0;
    // The hash is 31 * icon hash + tag hash, with nulls as 0; with no icon, only the tag's hash
    // remains.
    return ((result * 31) + result2);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof IconTagData)) {
      return false;
    } else {
      IconTagData otherData = (IconTagData) other;
      if (!Intrinsics.areEqual(this.icon, otherData.icon)) {
        return false;
      } else if (!Intrinsics.areEqual(this.tag, otherData.tag)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    IconData temp2;
    // A missing icon writes only flag 0; otherwise flag 1 is followed by the IconData fields,
    // which themselves start with the code's presence flag.
    if ((temp2 = this.icon) == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      temp2.writeToParcel(parcel, flags);
    }

    Tag temp;
    if ((temp = this.tag) == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      temp.writeToParcel(parcel, flags);
    }
  }

  public IconTagData(IconData icon, Tag tag, int ignored, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 nulls the icon and bit 2 nulls the tag; the 3 from the no-argument constructor nulls
    // both.
    this((ignored & 1) != 0 ? null : icon, (ignored & 2) != 0 ? null : tag);
  }
}
