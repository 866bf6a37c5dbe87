/*
 * Holds a hotel's policy block: a title, limitations data and a list of guest policies. Gson reads
 * it from JSON, and it is passed between Android components as a Parcelable.
 */
package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BookingHotelPolicy implements Parcelable {
    @SerializedName("guest_policy")
    public List<GuestPolicy> guestPolicy;
    @SerializedName("limitations")
    public LimitationsData limitationsData;
    @SerializedName("title")
    public String title;

    public BookingHotelPolicy() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is title, then limitations, then the guest policy list; the parcel
        // constructor reads them back in the same order.
        dest.writeString(title);
        dest.writeParcelable(limitationsData, flags);
        dest.writeTypedList(guestPolicy);
    }

    public BookingHotelPolicy(Parcel parcel) {
        title = parcel.readString();
        limitationsData = parcel.readParcelable(LimitationsData.class.getClassLoader());
        // Builds a new ArrayList from the written list, or returns null if a null list was
        // written.
        guestPolicy = parcel.createTypedArrayList(GuestPolicy.CREATOR);
    }

    public static final Creator<BookingHotelPolicy> CREATOR = new Creator<BookingHotelPolicy>() {
        @Override
        public BookingHotelPolicy createFromParcel(Parcel in) {
            return new BookingHotelPolicy(in);
        }

        @Override
        public BookingHotelPolicy[] newArray(int size) {
            return new BookingHotelPolicy[size];
        }
    };
}
