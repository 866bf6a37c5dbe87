/*
 * Holds one extra piece of hotel info: a text, an image URL, a type and a nested UrlInfo action.
 * Gson fills it, and it is passed as a Parcelable. writeToParcel and the Parcel constructor share
 * one field order, with the action written as a nested Parcelable in the third slot.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelAdditionalInfo implements Parcelable {

    public String text;
    @SerializedName("image_url") public String imageUrl;
    /**
     * Mapped from the "action" key by field name, as it has no SerializedName.
     */
    public UrlInfo action;
    public String type;

    public HotelAdditionalInfo() {
    }

    @Override
    public String toString() {
        return "HotelAdditionalInfo{" + "text='" + text + '\'' + ", imageUrl='" + imageUrl + '\''
                + ", action=" + action + ", type='" + type + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.imageUrl);
        dest.writeParcelable(this.action, flags);
        dest.writeString(this.type);
    }

    public HotelAdditionalInfo(Parcel in) {
        this.text = in.readString();
        this.imageUrl = in.readString();
        // Uses UrlInfo's class loader so the nested object can be rebuilt. A null action reads
        // back as null.
        this.action = in.readParcelable(UrlInfo.class.getClassLoader());
        this.type = in.readString();
    }

    public static final Creator<HotelAdditionalInfo> CREATOR = new Creator<HotelAdditionalInfo>() {
        @Override
        public HotelAdditionalInfo createFromParcel(Parcel source) {
            return new HotelAdditionalInfo(source);
        }

        @Override
        public HotelAdditionalInfo[] newArray(int size) {
            return new HotelAdditionalInfo[size];
        }
    };
}
