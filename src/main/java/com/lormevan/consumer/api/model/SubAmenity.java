/*
 * Holds a sub-amenity's name, type, description and image list. It is parcelled as three strings
 * followed by a string list, and the Parcel constructor reads them back in that order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;

public class SubAmenity extends BaseModel implements Parcelable {
  public static final Creator<SubAmenity> CREATOR = new Creator<SubAmenity>() {
    public SubAmenity createFromParcel(Parcel source) {
      return new SubAmenity(source);
    }

    public SubAmenity[] newArray(int size) {
      return new SubAmenity[size];
    }
  };
  public String name;
  public String type;
  public String description;
  /**
   * Starts empty for the no-argument constructor. The Parcel constructor replaces it with the
   * result of createStringArrayList, which is null when a null list was written.
   */
  public ArrayList<String> images = new ArrayList<String>();

  public SubAmenity() {
  }

  @Override
  public String toString() {
    return "SubAmenity{" +
        "name='" + name + '\'' +
        ", type='" + type + '\'' +
        ", description='" + description + '\'' +
        ", images=" + images +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
    parcel.writeString(type);
    parcel.writeString(description);
    parcel.writeStringList(images);
  }

  public SubAmenity(Parcel in) {
    this.name = in.readString();
    this.type = in.readString();
    this.description = in.readString();
    this.images = in.createStringArrayList();
  }
}
