/*
 * Holds one captain's location, profile texts, image URLs, phone, nick name, duty zone and
 * commitment. Gson fills it, and it is passed between components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same order: two doubles for lat and lng, then nine
 * strings. CaptainsInfo rebuilds its captains list through CREATOR.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class OyoCaptain extends BaseModel implements Parcelable {

    public double lat;
    public double lng;
    public String title;
    public String description;
    @SerializedName("user_thumbnail_url") public String thumbnailUrl;
    @SerializedName("user_profile_url") public String profileImageUrl;
    public String name;
    public String phone;
    @SerializedName("nick_name") public String nickName;
    @SerializedName("duty_zone") public String dutyZone;
    public String commitment;

    /**
     * Reads lat and lng as doubles first, then the strings in writeToParcel's order. Adding a
     * field means placing it at the same position in both methods.
     */
    public OyoCaptain(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        title = in.readString();
        description = in.readString();
        thumbnailUrl = in.readString();
        profileImageUrl = in.readString();
        name = in.readString();
        phone = in.readString();
        nickName = in.readString();
        dutyZone = in.readString();
        commitment = in.readString();
    }

    /**
     * Used by Parcel.createTypedArrayList and readParcelable to build single instances and arrays.
     */
    public static final Creator<OyoCaptain> CREATOR = new Creator<OyoCaptain>() {
        @Override
        public OyoCaptain createFromParcel(Parcel in) {
            return new OyoCaptain(in);
        }

        @Override
        public OyoCaptain[] newArray(int size) {
            return new OyoCaptain[size];
        }
    };

    @Override
    public String toString() {
        // Lists every field in one string, in declaration order.
        return "OyoCaptain{" + "lat=" + lat + ", lng=" + lng + ", title='" + title + '\''
                + ", description='" + description + '\'' + ", thumbnailUrl='" + thumbnailUrl + '\''
                + ", profileImageUrl='" + profileImageUrl + '\'' + ", name='" + name + '\''
                + ", phone='" + phone + '\'' + ", nickName='" + nickName + '\'' + ", dutyZone='"
                + dutyZone + '\'' + ", commitment='" + commitment + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(thumbnailUrl);
        dest.writeString(profileImageUrl);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(nickName);
        dest.writeString(dutyZone);
        dest.writeString(commitment);
    }
}
