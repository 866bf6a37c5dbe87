/*
 * Key/value filter pair. Gson maps the fields to the JSON names "key" and "value", and the pair
 * can pass between Android components as a Parcel. writeToParcel writes the key and then the
 * value, and the Parcel constructor must read them in that same order, or the two strings swap.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class SearchParamsConfig extends BaseModel implements Parcelable {

    public static final Creator<SearchParamsConfig> CREATOR = new Creator<SearchParamsConfig>() {
        @Override
        public SearchParamsConfig createFromParcel(Parcel in) {
            return new SearchParamsConfig(in);
        }

        @Override
        public SearchParamsConfig[] newArray(int size) {
            return new SearchParamsConfig[size];
        }
    };
    @SerializedName("key")
    public String filterKey;

    @SerializedName("value")
    public String filterValue;

    public SearchParamsConfig(String key, String value) {
        this.filterKey = key;
        this.filterValue = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filterKey);
        dest.writeString(this.filterValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SearchParamsConfig(Parcel in) {
        this.filterKey = in.readString();
        this.filterValue = in.readString();
    }
}
