/*
 * One restriction of a hotel, found by name: notes for the notes kinds, the largest share payable
 * by wallet money, the advance for prepaid hotels, and room and person limits.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelRestriction implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("notes")
    public List<String> notes;
    @SerializedName("oyo_money_max_percentage")
    public String oyoMoneyMaxPercentage;
    @SerializedName("advance")
    public float advance;
    @SerializedName("min_room_count")
    public int minRoomCount;
    @SerializedName("max_room_count")
    public int maxRoomCount;
    @SerializedName("min_persons_per_room")
    public int minPersonsPerRoom;
    @SerializedName("max_persons_per_room")
    public int maxPersonsPerRoom;

    public HotelRestriction() {
    }

    protected HotelRestriction(Parcel in) {
        name = in.readString();
        notes = in.createStringArrayList();
        oyoMoneyMaxPercentage = in.readString();
        advance = in.readFloat();
        minRoomCount = in.readInt();
        maxRoomCount = in.readInt();
        minPersonsPerRoom = in.readInt();
        maxPersonsPerRoom = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeStringList(notes);
        dest.writeString(oyoMoneyMaxPercentage);
        dest.writeFloat(advance);
        dest.writeInt(minRoomCount);
        dest.writeInt(maxRoomCount);
        dest.writeInt(minPersonsPerRoom);
        dest.writeInt(maxPersonsPerRoom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelRestriction> CREATOR = new Creator<HotelRestriction>() {
        @Override
        public HotelRestriction createFromParcel(Parcel source) {
            return new HotelRestriction(source);
        }

        @Override
        public HotelRestriction[] newArray(int size) {
            return new HotelRestriction[size];
        }
    };
}
