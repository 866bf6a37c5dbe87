/*
 * Hotel list item that carries only a guest card image URL and returns 1003 from viewType(). Its
 * Parcelable support writes and reads that one field.
 */
package com.lormevan.consumer.search.views;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.HotelListItem;

public class GuestCardConfig extends HotelListItem {

    public String imageUrl;

    public GuestCardConfig() {
        super();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int viewType() {
        return 1003;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only imageUrl. The Parcel constructor reads that one string back, so the two must
     * change together if fields are added.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
    }

    public GuestCardConfig(Parcel in) {
        this.imageUrl = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor when they are unparcelled.
     */
    public static final Parcelable.Creator<GuestCardConfig> CREATOR =
        new Parcelable.Creator<GuestCardConfig>() {
            @Override
            public GuestCardConfig createFromParcel(Parcel source) {
                return new GuestCardConfig(source);
            }

            @Override
            public GuestCardConfig[] newArray(int size) {
                return new GuestCardConfig[size];
            }
        };
}
