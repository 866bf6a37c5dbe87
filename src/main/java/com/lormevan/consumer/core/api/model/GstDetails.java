/*
 * Carries five GST contact strings and moves them through an Android Parcel. A Parcel stores
 * values by position, not by name, so writeToParcel and the Parcel constructor must keep the same
 * field order. CREATOR is what the platform calls to rebuild single instances and arrays.
 */
package com.lormevan.consumer.core.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GstDetails extends BaseModel implements Parcelable {
    public String name;
    public String address;
    public String gstin;
    public String contact;
    public String email;

    public GstDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.gstin);
        dest.writeString(this.contact);
        dest.writeString(this.email);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: name, address, gstin, contact, email; adding
     * a field means adding it at the same position in both places.
     */
    public GstDetails(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.gstin = in.readString();
        this.contact = in.readString();
        this.email = in.readString();
    }

    public static final Creator<GstDetails> CREATOR = new Creator<GstDetails>() {
        @Override
        public GstDetails createFromParcel(Parcel source) {
            return new GstDetails(source);
        }

        @Override
        public GstDetails[] newArray(int size) {
            return new GstDetails[size];
        }
    };
}
