/*
 * Models one numbered entry in an image-and-text list for Gson and Parcel: its text, the text's
 * colour and size, image URLs, and the aspect ratio used to size those images. The label field is
 * transient, so Gson skips it, and it is not parceled or used by equals, hashCode or toString.
 * Every new instance, including one read from a parcel, starts with label "1" until setLabel
 * renumbers it. CREATOR reads the fields in the order writeToParcel writes them.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ImageTextItem implements Parcelable {

  public static final Parcelable.Creator<ImageTextItem> CREATOR = new Parcelable.Creator<ImageTextItem>() {
    @Override
    public final ImageTextItem createFromParcel(Parcel parcel) {
      return new ImageTextItem(parcel.readString(), parcel.readString(), parcel.readInt(),
              parcel.createStringArrayList(), parcel.readFloat());
    }

    @Override
    public final ImageTextItem[] newArray(int size) {
      return new ImageTextItem[size];
    }
  };

  @SerializedName("text")
  public final String text;
  @SerializedName("text_color")
  public final String textColor;
  @SerializedName("text_size")
  public final int textSize;
  @SerializedName("image_url")
  public final List<String> imageUrl;
  @SerializedName("aspect_ratio")
  public final float aspectRatio;
  /**
   * Display number only; every constructor path resets it to "1".
   */
  public transient String label;

  public ImageTextItem(String text, String textColor, int textSize, List<String> imageUrl, float aspectRatio) {
    this.text = text;
    this.textColor = textColor;
    this.textSize = textSize;
    this.imageUrl = imageUrl;
    this.aspectRatio = aspectRatio;
    this.label = "1";
  }

  // Each set bit of mask selects the default for the matching parameter.
  public ImageTextItem(String text, String textColor, int textSize, List imageUrl, float aspectRatio, int mask,
                       DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? "#F5F5F5" : textColor, (mask & 4) != 0 ? 12 : textSize,
            (mask & 8) == 0 ? imageUrl : null, (mask & 0x10) != 0 ? 1.8F : aspectRatio);
  }

  /**
   * Mask 31 sets all five bits, so every field takes its default: null text, colour "#F5F5F5",
   * size 12, null URLs and aspect ratio 1.8. Gson uses a no-argument constructor when one exists,
   * so fields absent from the JSON keep these defaults.
   */
  public ImageTextItem() {
    this(null, null, 0, null, 0.0F, 31, null);
  }

  /**
   * Used as the divisor for image height; with a ratio of 2.0, a 984 px wide image is 492 px tall.
   */
  public final float getAspectRatio() {
    return aspectRatio;
  }

  public final String getLabel() {
    return label;
  }

  public final List<String> getImageUrl() {
    return imageUrl;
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

  public final void setLabel(String label) {
    this.label = label;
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
    if (!(o instanceof ImageTextItem)) {
      return false;
    }
    ImageTextItem other = (ImageTextItem) o;
    if (!Intrinsics.areEqual(text, other.text)) {
      return false;
    }
    if (!Intrinsics.areEqual(textColor, other.textColor)) {
      return false;
    }
    if (textSize != other.textSize) {
      return false;
    }
    if (!Intrinsics.areEqual(imageUrl, other.imageUrl)) {
      return false;
    }
    // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which matches
    // the floatToIntBits hash below.
    if (Float.compare(aspectRatio, other.aspectRatio) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // textColor is null-checked before hashing, like text.
    int result = (((text == null ? 0 : text.hashCode()) * 31 + (textColor == null ? 0 : textColor.hashCode())) * 31
            + textSize) * 31;
    return (result + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31 + Float.floatToIntBits(aspectRatio);
  }

  @Override
  public String toString() {
    return "ImageTextItem(text=" + text + ", textColor=" + textColor + ", textSize=" + textSize + ", imageUrl=" + imageUrl
            + ", aspectRatio=" + aspectRatio + ")";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(text);
    out.writeString(textColor);
    out.writeInt(textSize);
    out.writeStringList(imageUrl);
    out.writeFloat(aspectRatio);
  }
}
