/*
 * Has the same latitude/longitude Parcelable shape as CenterPoint, but the second field is named
 * lng and a direct constructor takes both values.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class CenterPointOyoApi extends BaseModel implements Parcelable {

    public double lat;
    public double lng;

    public CenterPointOyoApi(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Reads lat and then lng, in the order writeToParcel writes them; change the two together.
     */
    public CenterPointOyoApi(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    /**
     * CREATOR lets Android rebuild instances, and typed arrays of them, from a Parcel.
     */
    public static final Creator<CenterPointOyoApi> CREATOR = new Creator<CenterPointOyoApi>() {
        @Override
        public CenterPointOyoApi createFromParcel(Parcel in) {
            return new CenterPointOyoApi(in);
        }

        @Override
        public CenterPointOyoApi[] newArray(int size) {
            return new CenterPointOyoApi[size];
        }
    };
}
