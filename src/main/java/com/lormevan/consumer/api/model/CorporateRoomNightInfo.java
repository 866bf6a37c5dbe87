/*
 * Room nights a corporate user has booked in one period.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CorporateRoomNightInfo implements Parcelable {

    @SerializedName("nights_booked")
    public int nightsBooked;

    public CorporateRoomNightInfo() {
    }

    protected CorporateRoomNightInfo(Parcel in) {
        nightsBooked = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nightsBooked);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CorporateRoomNightInfo> CREATOR = new Creator<CorporateRoomNightInfo>() {
        @Override
        public CorporateRoomNightInfo createFromParcel(Parcel source) {
            return new CorporateRoomNightInfo(source);
        }

        @Override
        public CorporateRoomNightInfo[] newArray(int size) {
            return new CorporateRoomNightInfo[size];
        }
    };
}
