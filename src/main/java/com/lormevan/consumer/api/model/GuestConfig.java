/*
 * The guests of one room: adults and children, and the room's id once booked. Two configs are equal when
 * they hold the same counts and id, so RoomsConfig can compare its lists.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GuestConfig implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("adults")
    public int adults;
    @SerializedName("children")
    public int children;

    public GuestConfig() {
    }

    public GuestConfig(int adults, int children) {
        this.adults = adults;
        this.children = children;
    }

    public GuestConfig(GuestConfig other) {
        this.id = other.id;
        this.adults = other.adults;
        this.children = other.children;
    }

    protected GuestConfig(Parcel in) {
        id = in.readInt();
        adults = in.readInt();
        children = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GuestConfig that = (GuestConfig) o;
        return id == that.id && adults == that.adults && children == that.children;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * id + adults) + children;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(adults);
        dest.writeInt(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuestConfig> CREATOR = new Creator<GuestConfig>() {
        @Override
        public GuestConfig createFromParcel(Parcel source) {
            return new GuestConfig(source);
        }

        @Override
        public GuestConfig[] newArray(int size) {
            return new GuestConfig[size];
        }
    };
}
