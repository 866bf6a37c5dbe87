/*
 * A single point of interest that Gson can read from JSON and Android can pass between components
 * as a Parcelable. Coordinates accept several JSON key spellings, and categories decide which
 * groups PlacesOfInterest puts the item in. writeToParcel and the Parcel constructor handle the
 * same eight fields in the same order.
 */
package com.lormevan.consumer.hotelmap.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PlaceOfInterestItem extends BaseModel implements Parcelable {
    /**
     * Android's Parcelable machinery looks up this static CREATOR to rebuild items, and it
     * delegates to the Parcel constructor.
     */
    public static final Creator<PlaceOfInterestItem> CREATOR = new Creator<PlaceOfInterestItem>() {
        @Override
        public PlaceOfInterestItem createFromParcel(Parcel in) {
            return new PlaceOfInterestItem(in);
        }

        @Override
        public PlaceOfInterestItem[] newArray(int size) {
            return new PlaceOfInterestItem[size];
        }
    };
    public static final String TYPE_AIRPORT = "airport";
    public static final String TYPE_BUS_STATION = "bus_station";
    public static final String TYPE_RESTAURANT = "restaurants";
    public static final String TYPE_SHOPPING_MALL = "shopping_mall";
    public static final String TYPE_SUBWAY_STATION = "subway_station";
    public static final String TYPE_TRAIN_STATION = "train_station";
    public String id;
    public String name;
    /**
     * Gson accepts either "lat" or "latitude" for this field.
     */
    @SerializedName(value = "lat", alternate = "latitude")
    public double lat;
    /**
     * Longitude may arrive as "long", "lng" or "longitude".
     */
    @SerializedName(value = "long", alternate = {"lng", "longitude"})
    public double lng;
    public double distance;
    public String type;
    public float ratings;
    public List<String> categories;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side alone shifts
     * every later value; for example, swapping the lat and lng reads would put longitude into lat.
     */
    public PlaceOfInterestItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        distance = in.readDouble();
        type = in.readString();
        ratings = in.readFloat();
        categories = in.createStringArrayList();
    }

    @Override
    public String toString() {
        return "PlaceOfInterestItem{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", distance=" + distance +
                ", type='" + type + '\'' +
                ", ratings=" + ratings +
                ", categories=" + categories +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must mirror the Parcel constructor. categories goes last as a string list and is
     * read back with createStringArrayList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeDouble(distance);
        dest.writeString(type);
        dest.writeFloat(ratings);
        dest.writeStringList(categories);
    }
}
