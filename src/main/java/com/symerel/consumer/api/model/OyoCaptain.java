/*
 * A person record with a location, title and description, thumbnail and profile image URLs, name,
 * phone, nick name, duty zone and commitment. Snake_case JSON keys map to fields through
 * SerializedName. The record is Parcelable, and writeToParcel and the Parcel constructor handle
 * the same eleven fields in the same order: lat and lng as doubles, the rest as strings.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OyoCaptain extends BaseModel implements Parcelable {

    /**
     * Parcelable requires this static CREATOR, which rebuilds instances through the protected
     * Parcel constructor.
     */
    public static final Creator<OyoCaptain> CREATOR = new Creator<OyoCaptain>() {
        @Override
        public OyoCaptain createFromParcel(Parcel source) {
            return new OyoCaptain(source);
        }

        @Override
        public OyoCaptain[] newArray(int size) {
            return new OyoCaptain[size];
        }
    };

    public double lat;

    public double lng;

    public String title;

    public String description;

    @SerializedName(value = "user_thumbnail_url")
    public String thumbnailUrl;

    @SerializedName(value = "user_profile_url")
    public String profileImageUrl;

    public String name;

    public String phone;

    @SerializedName(value = "nick_name")
    public String nickName;

    @SerializedName(value = "duty_zone")
    public String dutyZone;

    public String commitment;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.profileImageUrl);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.nickName);
        dest.writeString(this.dutyZone);
        dest.writeString(this.commitment);
    }

    /**
     * The read order must match writeToParcel exactly. This is the only constructor declared, so
     * Java adds no default constructor.
     */
    protected OyoCaptain(Parcel in) {
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.title = in.readString();
        this.description = in.readString();
        this.thumbnailUrl = in.readString();
        this.profileImageUrl = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.nickName = in.readString();
        this.dutyZone = in.readString();
        this.commitment = in.readString();
    }
}
