/*
 * Holds, for Parcel and Gson, the list of image-and-text entries read from the "content_list" key.
 * writeToParcel and CREATOR share one layout: an int flag of 0 for a null list, or 1 followed by
 * the size and then each entry as ImageTextItem writes it. Equality and hash depend only on the
 * list.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ImageTextData implements Parcelable {

  public static final Parcelable.Creator<ImageTextData> CREATOR = new Parcelable.Creator<ImageTextData>() {
    @Override
    public final ImageTextData createFromParcel(Parcel parcel) {
      List<ImageTextItem> list;
      // A zero flag restores a null list, which stays distinct from an empty list; an empty list
      // is written as flag 1 and size 0.
      if (parcel.readInt() == 0) {
        list = null;
      } else {
        int size = parcel.readInt();
        list = new ArrayList<>(size);
        for (int i = 0; i != size; i++) {
          list.add(ImageTextItem.CREATOR.createFromParcel(parcel));
        }
      }
      return new ImageTextData(list);
    }

    @Override
    public final ImageTextData[] newArray(int size) {
      return new ImageTextData[size];
    }
  };

  @SerializedName("content_list")
  public final List<ImageTextItem> contentList;


  /**
   * Yields a null content list, the default chosen by mask bit 1.
   */
  public ImageTextData() {
    this(null, 1, null);
  }

  public ImageTextData(List<ImageTextItem> contentList) {
    this.contentList = contentList;
  }

  // Bit 1 of mask selects the default content list.
  public ImageTextData(List contentList, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : contentList);
  }

  public final List<ImageTextItem> getContentList() {
    return this.contentList;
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
    if (!(o instanceof ImageTextData)) {
      return false;
    }
    ImageTextData other = (ImageTextData) o;
    return Intrinsics.areEqual(contentList, other.contentList);
  }

  @Override
  public int hashCode() {
    return contentList == null ? 0 : contentList.hashCode();
  }

  @Override
  public String toString() {
    return "ImageTextData(contentList=" + contentList + ")";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Must mirror createFromParcel's read order exactly; entries are written inline through
    // ImageTextItem.writeToParcel.
    if (contentList == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(contentList.size());
      for (ImageTextItem item : contentList) {
        item.writeToParcel(out, flags);
      }
    }
  }
}
