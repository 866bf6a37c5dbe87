/*
 * Carries a latitude/longitude pair that Android components can pass to each other as a
 * Parcelable. The Parcel constructor reads the two doubles in the order writeToParcel writes them:
 * lat, then lon.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class CenterPoint extends BaseModel implements Parcelable {

    public double lat;

    public double lon;

    public CenterPoint(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing lat before lon must stay in step with the constructor, or the coordinates swap
        // on read.
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }

    public static final Parcelable.Creator<CenterPoint> CREATOR = new Parcelable.Creator<CenterPoint>() {
        @Override
        public CenterPoint createFromParcel(Parcel in) {
            return new CenterPoint(in);
        }

        @Override
        public CenterPoint[] newArray(int size) {
            return new CenterPoint[size];
        }
    };
}
