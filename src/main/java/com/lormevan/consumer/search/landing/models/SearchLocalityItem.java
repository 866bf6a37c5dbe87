/*
 * List item wrapping one GoogleLocation, item type 102, parcelled as a single nested Parcelable.
 */
package com.lormevan.consumer.search.landing.models;

import android.os.Parcel;
import android.os.Parcelable;

import google.place.details.model.GoogleLocation;

public class SearchLocalityItem extends SearchListItem implements Parcelable {

  public static final Parcelable.Creator<SearchLocalityItem> CREATOR = new Creator<SearchLocalityItem>() {
    @Override
    public SearchLocalityItem createFromParcel(Parcel source) {
      return new SearchLocalityItem(source);
    }

    @Override
    public SearchLocalityItem[] newArray(int size) {
      return new SearchLocalityItem[size];
    }
  };

  public GoogleLocation location;

  public SearchLocalityItem(GoogleLocation location) {
    this.location = location;
  }

  public SearchLocalityItem(Parcel in) {
    // Needs GoogleLocation's class loader to resolve the class name that writeParcelable stored; a
    // null location round-trips as null.
    this.location = in.readParcelable(GoogleLocation.class.getClassLoader());
  }

  public GoogleLocation getLocation() {
    return location;
  }

  public void setLocation(GoogleLocation location) {
    this.location = location;
  }

  @Override
  public int getItemType() {
    return 102;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Passes flags through so the nested location sees the same write flags.
    dest.writeParcelable(this.location, flags);
  }
}
