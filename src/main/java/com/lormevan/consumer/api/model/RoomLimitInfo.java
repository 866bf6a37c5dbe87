/*
 * How many rooms a hotel lets one booking take, and, for pay-at-hotel, how many it allows and the message
 * shown when more are picked.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoomLimitInfo implements Parcelable {

    @SerializedName("rooms_allowed")
    public int roomsAllowed;
    @SerializedName("allowed_rooms_for_pah")
    public int allowedRoomsForPAH;
    @SerializedName("message_pah")
    public String messagePAH;

    public RoomLimitInfo() {
    }

    protected RoomLimitInfo(Parcel in) {
        roomsAllowed = in.readInt();
        allowedRoomsForPAH = in.readInt();
        messagePAH = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(roomsAllowed);
        dest.writeInt(allowedRoomsForPAH);
        dest.writeString(messagePAH);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomLimitInfo> CREATOR = new Creator<RoomLimitInfo>() {
        @Override
        public RoomLimitInfo createFromParcel(Parcel source) {
            return new RoomLimitInfo(source);
        }

        @Override
        public RoomLimitInfo[] newArray(int size) {
            return new RoomLimitInfo[size];
        }
    };
}
