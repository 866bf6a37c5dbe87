/*
 * One guest rule of a hotel (such as couples or local IDs allowed): its title, its icon code, and
 * whether it applies. The views set the drawable they resolved for it.
 */
package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GuestPolicy implements Parcelable {

    @SerializedName("title")
    public String title;
    @SerializedName("icon_code")
    public String iconCode;
    @SerializedName("is_active")
    public boolean active;
    public int drawableId;

    public GuestPolicy() {
    }

    protected GuestPolicy(Parcel in) {
        title = in.readString();
        iconCode = in.readString();
        active = in.readByte() != 0;
        drawableId = in.readInt();
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(iconCode);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeInt(drawableId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuestPolicy> CREATOR = new Creator<GuestPolicy>() {
        @Override
        public GuestPolicy createFromParcel(Parcel source) {
            return new GuestPolicy(source);
        }

        @Override
        public GuestPolicy[] newArray(int size) {
            return new GuestPolicy[size];
        }
    };
}
