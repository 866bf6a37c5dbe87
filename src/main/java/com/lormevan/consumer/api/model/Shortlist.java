/*
 * Holds a saved shortlist: ids, share id, name, description, coordinates, link, ownership flag,
 * creator, city and item count, mostly filled from JSON. hasLocationData decides whether the entry
 * carries usable location data. The parcel constructor reads the same twelve fields in the exact
 * order writeToParcel writes them, so both methods must change together.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

/**
 * Shortlist object
 */
public class Shortlist extends BaseModel implements Parcelable {

    public int id;

    @SuppressWarnings("unused")
    @SerializedName(value = "city_id")
    public int cityId;

    @SuppressWarnings("unused")
    @SerializedName(value = "shared_shortlist_id")
    public String shareId;

    public String name;

    public String description;

    public double lat;

    public double lng;

    public String link;

    /**
     * This field is parcelled as a single byte, 1 or 0, because it is a boolean.
     */
    public boolean othersList;

    @SerializedName(value = "creator")
    public String creatorName;

    public String city;

    @SuppressWarnings("unused")
    @SerializedName(value = "shortlist_count")
    public int count;

    /**
     * True when a city name is present, or when both coordinates are non-zero. For example, city
     * null, lat 12.5 and lng 0 gives false, because one zero coordinate voids the pair.
     */
    @SuppressWarnings("unused")
    public boolean hasLocationData() {
        return !TextUtils.isEmpty(city) || (lat != 0 && lng != 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.cityId);
        dest.writeString(this.shareId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.link);
        // The boolean is written as a byte, and the reader treats any non-zero byte as true.
        dest.writeByte(this.othersList ? (byte) 1 : (byte) 0);
        dest.writeString(this.creatorName);
        dest.writeString(this.city);
        dest.writeInt(this.count);
    }

    public Shortlist() {
    }

    public Shortlist(Parcel in) {
        // The read order must mirror writeToParcel exactly: ints, strings, doubles, then the byte,
        // strings and final count.
        this.id = in.readInt();
        this.cityId = in.readInt();
        this.shareId = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.link = in.readString();
        this.othersList = in.readByte() != 0;
        this.creatorName = in.readString();
        this.city = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<Shortlist> CREATOR = new Parcelable.Creator<Shortlist>() {
        @Override
        public Shortlist createFromParcel(Parcel source) {
            return new Shortlist(source);
        }

        @Override
        public Shortlist[] newArray(int size) {
            return new Shortlist[size];
        }
    };
}
