/*
 * Wraps a single city id, taken from the city_id JSON key, passed in as an int, or carried through
 * a Parcel as one int.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class CityIdData extends BaseModel implements Parcelable {

    public static final Creator<CityIdData> CREATOR = new Creator<CityIdData>() {
        @Override
        public CityIdData createFromParcel(Parcel in) {
            return new CityIdData(in);
        }

        @Override
        public CityIdData[] newArray(int size) {
            return new CityIdData[size];
        }
    };
    @SerializedName("city_id")
    public int cityId;

    public CityIdData(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal only when they are of exactly the same class and hold the same
        // cityId. A null argument gives false.
        return o != null && getClass() == o.getClass() && this.cityId == ((CityIdData) o).cityId;
    }

    @Override
    public String toString() {
        return "City Id :" + cityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cityId);
    }

    /**
     * Reads the one int that writeToParcel writes.
     */
    public CityIdData(Parcel parcel) {
        cityId = parcel.readInt();
    }
}
