/*
 * Immutable list item with a title and an icon, item type 179, written to and read from a Parcel
 * as two strings.
 */
package com.lormevan.consumer.search.landing.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class NearbySearchItem extends SearchListItem implements Parcelable {

  public final String title;
  public final String icon;

  /**
   * This is a raw Creator, so createFromParcel returns Object and callers must cast.
   */
  public static final Parcelable.Creator CREATOR
      = new NearbySearchItem.NearbySearchItemCreator();

  public NearbySearchItem(String title, String icon) {
    super();
    this.title = title;
    this.icon = icon;
  }

  public final String getIcon() {
    return this.icon;
  }

  public final String getTitle() {
    return this.title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public int getItemType() {
    return 179;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.title);
    parcel.writeString(this.icon);
  }

  public static final class NearbySearchItemCreator
      implements Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the first string read becomes the title and the
      // second the icon, in the order they were written.
      return new NearbySearchItem(in.readString(), in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
      return new NearbySearchItem[size];
    }
  }
}
