/*
 * List item wrapping a list of GoogleLocation entries, item type 103, parcelled as one typed list.
 */
package com.lormevan.consumer.search.landing.models;

import android.os.Parcel;
import android.os.Parcelable;

import google.place.details.model.GoogleLocation;

import java.util.List;

public class PopularLocalitiesItem extends SearchListItem implements Parcelable {

  public static final Creator<PopularLocalitiesItem> CREATOR = new Creator<PopularLocalitiesItem>() {
    @Override
    public PopularLocalitiesItem createFromParcel(Parcel source) {
      return new PopularLocalitiesItem(source);
    }

    @Override
    public PopularLocalitiesItem[] newArray(int size) {
      return new PopularLocalitiesItem[size];
    }
  };
  public List<GoogleLocation> mPopularLocalities;

  /**
   * Keeps the caller's list itself, so later changes to that list show through
   * getPopularLocalities.
   */
  public PopularLocalitiesItem(List<GoogleLocation> mPopularLocalities) {
    this.mPopularLocalities = mPopularLocalities;
  }

  public PopularLocalitiesItem(Parcel in) {
    // Rebuilds an ArrayList in the written order; a null list written by writeTypedList comes back
    // as null.
    this.mPopularLocalities = in.createTypedArrayList(GoogleLocation.CREATOR);
  }

  public List<GoogleLocation> getPopularLocalities() {
    return mPopularLocalities;
  }

  public void setPopularLocalities(List<GoogleLocation> mPopularLocalities) {
    this.mPopularLocalities = mPopularLocalities;
  }

  @Override
  public int getItemType() {
    return 103;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this.mPopularLocalities);
  }
}
