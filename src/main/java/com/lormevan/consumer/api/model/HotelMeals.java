/*
 * The meal plans of a booking's services.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelMeals implements Parcelable {

    @SerializedName("data")
    private List<HotelMealData> data;

    public HotelMeals() {
    }

    protected HotelMeals(Parcel in) {
        data = in.createTypedArrayList(HotelMealData.CREATOR);
    }

    public List<HotelMealData> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelMeals> CREATOR = new Creator<HotelMeals>() {
        @Override
        public HotelMeals createFromParcel(Parcel source) {
            return new HotelMeals(source);
        }

        @Override
        public HotelMeals[] newArray(int size) {
            return new HotelMeals[size];
        }
    };
}
