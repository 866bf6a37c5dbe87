/*
 * Location snapshot holding coordinates, fix time, provider and accuracy text. It is built from an
 * Android Location or from raw coordinates and travels through a Parcel or through JSON, where
 * Gson writes time under the key t.
 */
package com.lormevan.consumer.core.api.model;

import android.location.Location;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationData extends BaseModel implements Parcelable {

    private double lat;
    private double lng;
    @SerializedName("t")
    public long time;
    public String wifi;
    public String source;
    public String hAccuracy;
    public String vAccuracy;

    public LocationData() {
    }

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lng;
    }

    public void setLat(double x) {
        lat = x;
    }

    public void setLng(double y) {
        lng = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // source is not written here, so a copy rebuilt from a Parcel has source null. The order
        // must match the Parcel constructor field for field.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeLong(this.time);
        dest.writeString(this.wifi);
        dest.writeString(this.hAccuracy);
        dest.writeString(this.vAccuracy);
    }

    public LocationData(Parcel in) {
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.time = in.readLong();
        this.wifi = in.readString();
        this.hAccuracy = in.readString();
        this.vAccuracy = in.readString();
    }

    public static final Creator<LocationData> CREATOR = new Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel source) {
            return new LocationData(source);
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };

    public LocationData(Location location) {
        setLat(location.getLatitude());
        setLng(location.getLongitude());
        this.time = location.getTime();
        // A missing provider is recorded as "N/A".
        this.source = location.getProvider() == null ? "N/A" : location.getProvider();
        float accuracy = location.getAccuracy();
        // An accuracy of 0 or less is stored as "N/A"; for example, 12.5 becomes "12.5".
        this.hAccuracy = accuracy > 0 ? String.valueOf(accuracy) : "N/A";
        // Vertical accuracy exists only from API level 26, and short-circuit evaluation keeps
        // hasVerticalAccuracy from being called on older versions.
        if (Build.VERSION.SDK_INT >= 26 && location.hasVerticalAccuracy())
            this.vAccuracy = String.valueOf(location.getVerticalAccuracyMeters());
        else
            this.vAccuracy = "N/A";
    }

    /**
     * The other fields keep their defaults: time is 0 and the strings are null.
     */
    public LocationData(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
