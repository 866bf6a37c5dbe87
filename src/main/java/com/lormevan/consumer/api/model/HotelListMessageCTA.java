/*
 * A button of a listing message: its text, the kind of action (ctaType) and the action's data, such as
 * the URL to open.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelListMessageCTA implements Parcelable {

    @SerializedName("cta")
    public String cta;
    @SerializedName("cta_type")
    public String ctaType;
    @SerializedName("cta_info")
    public String ctaInfo;

    public HotelListMessageCTA() {
    }

    protected HotelListMessageCTA(Parcel in) {
        cta = in.readString();
        ctaType = in.readString();
        ctaInfo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cta);
        dest.writeString(ctaType);
        dest.writeString(ctaInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelListMessageCTA> CREATOR = new Creator<HotelListMessageCTA>() {
        @Override
        public HotelListMessageCTA createFromParcel(Parcel source) {
            return new HotelListMessageCTA(source);
        }

        @Override
        public HotelListMessageCTA[] newArray(int size) {
            return new HotelListMessageCTA[size];
        }
    };
}
