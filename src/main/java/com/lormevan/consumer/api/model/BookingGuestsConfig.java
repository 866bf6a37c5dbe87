/*
 * Holds adult, child and guest counts as public ints with plain getters and lets them cross a
 * Parcel. No rule ties the three counts together, so guests is not computed from adults and
 * children. The counts go through the Parcel in the order adults, children, guests.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class BookingGuestsConfig extends BaseModel implements Parcelable {

    public int adults;
    public int children;
    public int guests;

    public BookingGuestsConfig(){}

    public int getAdults() {

        return adults;
    }

    public int getChildren() {

        return children;
    }

    public int getGuests() {

        return guests;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.adults);
        dest.writeInt(this.children);
        dest.writeInt(this.guests);
    }

    public static final Creator<BookingGuestsConfig> CREATOR = new Creator<BookingGuestsConfig>() {

        @Override
        public BookingGuestsConfig createFromParcel(Parcel source) {

            return new BookingGuestsConfig(source);
        }

        @Override
        public BookingGuestsConfig[] newArray(int size) {

            return new BookingGuestsConfig[size];
        }
    };


    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * Stores the three counts as given, with no range check, so zero or negative values pass
     * through.
     */
    public BookingGuestsConfig(int adults, int children, int guests) {
        this.adults = adults;
        this.children = children;
        this.guests = guests;
    }

    /**
     * Reads adults, children, guests in the order writeToParcel wrote them.
     */
    public BookingGuestsConfig(Parcel in) {
        this.adults = in.readInt();
        this.children = in.readInt();
        this.guests = in.readInt();
    }
}
