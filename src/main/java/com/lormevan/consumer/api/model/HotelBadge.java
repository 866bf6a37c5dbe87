/*
 * A badge a hotel card shows: its id, name, image, and whether it is drawn on the hotel's image.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelBadge implements Parcelable {

    @SerializedName("badge_id")
    public String badgeId;
    @SerializedName("name")
    public String name;
    @SerializedName("badge_url")
    public String badgeUrl;
    @SerializedName("display_on_image")
    public boolean displayOnImage;

    public HotelBadge() {
    }

    protected HotelBadge(Parcel in) {
        badgeId = in.readString();
        name = in.readString();
        badgeUrl = in.readString();
        displayOnImage = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(badgeId);
        dest.writeString(name);
        dest.writeString(badgeUrl);
        dest.writeByte((byte) (displayOnImage ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelBadge> CREATOR = new Creator<HotelBadge>() {
        @Override
        public HotelBadge createFromParcel(Parcel source) {
            return new HotelBadge(source);
        }

        @Override
        public HotelBadge[] newArray(int size) {
            return new HotelBadge[size];
        }
    };
}
