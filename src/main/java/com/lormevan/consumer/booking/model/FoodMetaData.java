/*
 * How a booking's food and breakfast are served; "order" means they can be ordered in the app.
 */
package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FoodMetaData implements Parcelable {

    @SerializedName("food")
    public String food;
    @SerializedName("breakfast")
    public String breakfast;

    public FoodMetaData() {
    }

    protected FoodMetaData(Parcel in) {
        food = in.readString();
        breakfast = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(food);
        dest.writeString(breakfast);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FoodMetaData> CREATOR = new Creator<FoodMetaData>() {
        @Override
        public FoodMetaData createFromParcel(Parcel source) {
            return new FoodMetaData(source);
        }

        @Override
        public FoodMetaData[] newArray(int size) {
            return new FoodMetaData[size];
        }
    };
}
