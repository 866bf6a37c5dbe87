/*
 * Models a single text block for Gson and Parcel: the text plus its colour string and size.
 * CREATOR rebuilds an instance by reading text, colour and size in the order writeToParcel writes
 * them, and equals and hashCode cover the same three fields.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TextExpandableItemData implements Parcelable {

  public static final Parcelable.Creator<TextExpandableItemData> CREATOR = new Parcelable.Creator<TextExpandableItemData>() {
    @Override
    public final TextExpandableItemData createFromParcel(Parcel parcel) {
      return new TextExpandableItemData(parcel.readString(), parcel.readString(), parcel.readInt());
    }

    @Override
    public final TextExpandableItemData[] newArray(int size) {
      return new TextExpandableItemData[size];
    }
  };

  @SerializedName("text")
  public final String text;
  @SerializedName("text_color")
  public final String textColor;
  @SerializedName("text_size")
  public final int textSize;

  /**
   * Takes the values as given; the defaults apply only through the masked constructor.
   */
  public TextExpandableItemData(String text, String textColor, int textSize) {
    this.text = text;
    this.textColor = textColor;
    this.textSize = textSize;
  }

  // Each set bit of mask selects the default for the matching parameter.
  public TextExpandableItemData(String text, String textColor, int textSize, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? "#737373" : textColor, (mask & 4) != 0 ? 14 : textSize);
  }

  /**
   * Mask 7 sets all three bits, giving null text, colour "#737373" and size 14. Gson uses a
   * no-argument constructor when one exists, so a JSON object without text_color or text_size
   * keeps these defaults.
   */
  public TextExpandableItemData() {
    this(null, null, 0, 7, null);
  }

  public final String getText() {
    return text;
  }

  public final String getTextColor() {
    return textColor;
  }

  public final int getTextSize() {
    return textSize;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TextExpandableItemData)) {
      return false;
    }
    TextExpandableItemData other = (TextExpandableItemData) o;
    if (!Intrinsics.areEqual(text, other.text)) {
      return false;
    }
    if (!Intrinsics.areEqual(textColor, other.textColor)) {
      return false;
    }
    // Together with the two string checks above, this compares exactly the fields that hashCode
    // combines.
    return textSize == other.textSize;
  }

  @Override
  public int hashCode() {
    // textColor is hashed with a null check, like text.
    return ((text == null ? 0 : text.hashCode()) * 31 + (textColor == null ? 0 : textColor.hashCode())) * 31 + textSize;
  }

  @Override
  public String toString() {
    return "TextExpandableItemData(text=" + text + ", textColor=" + textColor + ", textSize=" + textSize + ")";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Any change to this order must be made in CREATOR too, or fields would be read back into the
    // wrong slots.
    out.writeString(text);
    out.writeString(textColor);
    out.writeInt(textSize);
  }
}
