/*
 * Immutable city suggestion holding name, state name and country name, with stateName bound to
 * state_name through SerializedName.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public final class HotelSuggestionCity extends BaseModel implements Parcelable {

  public static final Parcelable.Creator CREATOR = new HotelSuggestionCity.Creator();
  public final String name;
  @SerializedName(value = "state_name")
  public final String stateName;
  public final String countryName;

  public final String getCountryName() {
    return this.countryName;
  }

  public final String getName() {
    return this.name;
  }

  public final String getStateName() {
    return this.stateName;
  }

  public HotelSuggestionCity(String name, String stateName, String countryName) {
    this.name = name;
    this.stateName = stateName;
    this.countryName = countryName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.name);
    parcel.writeString(this.stateName);
    parcel.writeString(this.countryName);
  }

  /**
   * A raw, untyped creator. createFromParcel passes three readString calls straight into the
   * constructor, and Java evaluates arguments left to right, so they line up with the write order
   * name, stateName, countryName.
   */
  public static final class Creator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
      return new HotelSuggestionCity(in.readString(), in.readString(), in.readString());
    }

    @Override
    public Object[] newArray(int size) {
      return new HotelSuggestionCity[size];
    }
  }
}
