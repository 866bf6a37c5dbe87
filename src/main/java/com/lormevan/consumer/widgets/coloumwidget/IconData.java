/*
 * Value holder for a column icon: a nullable numeric icon code and a color string, read from JSON
 * by the serialized names. It is written to and rebuilt from a Parcel with a presence flag before
 * the code. Equality and hashing cover both fields.
 */
package com.lormevan.consumer.widgets.coloumwidget;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class IconData implements Parcelable {
  public static final Parcelable.Creator<IconData> CREATOR = new Parcelable.Creator<IconData>() {
    @Override
    public IconData createFromParcel(Parcel parcel) {
      // Arguments are evaluated left to right, so the presence flag is read before the code and
      // the color after it; a 0 flag skips the code read and yields null.
      return new IconData(parcel.readInt() == 0 ? null : parcel.readInt(),
          parcel.readString());
    }

    @Override
    public IconData[] newArray(int size) {
      return new IconData[size];
    }
  };
  @SerializedName("icon_code")
  public final Integer iconCode;
  @SerializedName("icon_color")
  public final String iconColor;

  public final Integer getIconCode() {
    return this.iconCode;
  }

  public final String getIconColor() {
    return this.iconColor;
  }

  public IconData(Integer iconCode, String iconColor) {
    this.iconCode = iconCode;
    this.iconColor = iconColor;
  }

  public IconData() {
    this(null, null, 3, null);
  }

  public String toString() {
    return "IconData(iconCode=" + this.iconCode + ", iconColor=" + this.iconColor + ")";
  }

  public int hashCode() {
    Integer temp;
    // The hash is 31 * code hash + color hash, with nulls as 0; an Integer hashes to its own
    // value, so code 2 with a null color gives 62.
    int result = ((temp = this.iconCode) != null) ? temp.hashCode() : 0;
    String temp2;
    int result2 = ((temp2 = this.iconColor) != null) ? temp2.hashCode() : 0;
    return ((result * 31) + result2);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof IconData)) {
      return false;
    } else {
      IconData otherData = (IconData) other;
      if (!Intrinsics.areEqual(this.iconCode, otherData.iconCode)) {
        return false;
      } else if (!Intrinsics.areEqual(this.iconColor, otherData.iconColor)) {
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
    Integer temp = this.iconCode;
    // A null code writes only the 0 flag, so no code slot is used; code 5 writes 1 and then 5,
    // followed by the color.
    if (temp == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(temp);
    }
    parcel.writeString(this.iconColor);
  }

  public IconData(Integer iconCode, String iconColor, int ignored, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 nulls the code and bit 2 nulls the color; the no-argument constructor passes 3.
    this((ignored & 1) != 0 ? null : iconCode, (ignored & 2) != 0 ? null : iconColor);
  }

}
