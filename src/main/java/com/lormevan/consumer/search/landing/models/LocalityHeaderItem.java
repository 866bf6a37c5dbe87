/*
 * Parcelable list item holding a City through SearchCityItem plus a title, with the fixed item
 * type 104.
 */
package com.lormevan.consumer.search.landing.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.City;

public class LocalityHeaderItem extends SearchCityItem implements Parcelable {

  /**
   * Needs its own CREATOR: otherwise the inherited SearchCityItem creator would rebuild the item
   * as a SearchCityItem and drop the title.
   */
  public static final Parcelable.Creator<LocalityHeaderItem> CREATOR = new Creator<LocalityHeaderItem>() {

    @Override public LocalityHeaderItem createFromParcel(final Parcel source) {
      return new LocalityHeaderItem(source);
    }

    @Override public LocalityHeaderItem[] newArray(final int size) {
      return new LocalityHeaderItem[size];
    }
  };
  public String title;

  public LocalityHeaderItem(final String title, final City city) {
    super(city);
    this.title = title;
  }

  public LocalityHeaderItem(Parcel in) {
    // Reads the city first and then the title, matching the order writeToParcel uses.
    super(in);
    this.title = in.readString();
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public int getItemType() {
    return 104;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.title);
  }
}
