/*
 * List item wrapping one City, item type 101; LocalityHeaderItem extends it and depends on this
 * writeToParcel writing the city first.
 */
package com.lormevan.consumer.search.landing.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.City;

public class SearchCityItem extends SearchListItem implements Parcelable {

  public static final Parcelable.Creator<SearchCityItem> CREATOR = new Creator<SearchCityItem>() {
    @Override
    public SearchCityItem createFromParcel(Parcel source) {
      return new SearchCityItem(source);
    }

    @Override
    public SearchCityItem[] newArray(int size) {
      return new SearchCityItem[size];
    }
  };

  public City city;

  public SearchCityItem(City city) {
    this.city = city;
  }

  public SearchCityItem(Parcel in) {
    // City's class loader lets the Parcel resolve the class name stored by writeParcelable; a null
    // city is written as null and read back as null.
    this.city = in.readParcelable(City.class.getClassLoader());
  }

  public City getCity() {
    return city;
  }

  public void setCity(City city) {
    this.city = city;
  }

  @Override
  public int getItemType() {
    return 101;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.city, flags);
  }
}
