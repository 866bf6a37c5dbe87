/*
 * The guest a booking is made for, as entered on the hotel page: name, phone with country code, email,
 * and whether the server is to create the guest.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GuestObject implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("phone")
    public String phone;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("email")
    public String email;
    @SerializedName("should_create_guest")
    public boolean shouldCreateGuest;

    public GuestObject() {
    }

    protected GuestObject(Parcel in) {
        name = in.readString();
        phone = in.readString();
        countryCode = in.readString();
        email = in.readString();
        shouldCreateGuest = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(countryCode);
        dest.writeString(email);
        dest.writeByte((byte) (shouldCreateGuest ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuestObject> CREATOR = new Creator<GuestObject>() {
        @Override
        public GuestObject createFromParcel(Parcel source) {
            return new GuestObject(source);
        }

        @Override
        public GuestObject[] newArray(int size) {
            return new GuestObject[size];
        }
    };
}
