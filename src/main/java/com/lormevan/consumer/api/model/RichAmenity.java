/*
 * An amenity group of a hotel's amenities page, with its name and the amenities under it.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RichAmenity implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("sub_amenities")
    public List<RichAmenity> subAmenities;

    public RichAmenity() {
    }

    protected RichAmenity(Parcel in) {
        name = in.readString();
        subAmenities = in.createTypedArrayList(RichAmenity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(subAmenities);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RichAmenity> CREATOR = new Creator<RichAmenity>() {
        @Override
        public RichAmenity createFromParcel(Parcel source) {
            return new RichAmenity(source);
        }

        @Override
        public RichAmenity[] newArray(int size) {
            return new RichAmenity[size];
        }
    };
}
