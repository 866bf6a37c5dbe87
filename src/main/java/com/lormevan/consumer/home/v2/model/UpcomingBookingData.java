/*
 * Wraps a single booking so it can be passed between Android components as a parcel, with equality
 * and hashing delegated to that booking. A null booking is allowed everywhere: it equals only
 * another wrapper holding null, and it hashes to 0.
 */
package com.lormevan.consumer.home.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.core.api.model.BaseModel;

public class UpcomingBookingData extends BaseModel implements Parcelable {

    public Booking booking;

    /**
     * Leaves booking null until setBooking is called or a parcel is read.
     */
    public UpcomingBookingData() {
    }

    public Booking getBooking() {
        return booking;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UpcomingBookingData.class != o.getClass()) return false;

        UpcomingBookingData that = (UpcomingBookingData) o;

        return booking != null ? booking.equals(that.booking) : that.booking == null;
    }

    @Override
    public int hashCode() {
        return booking != null ? booking.hashCode() : 0;
    }

    @Override public String toString() {
        return "UpcomingBookingData{" +
                "booking=" + booking +
                '}';
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Writes the booking as one nested parcelable, which is the only value the parcel
        // constructor reads back.
        dest.writeParcelable(this.booking, flags);
    }

    public UpcomingBookingData(Parcel in) {
        // Uses the Booking class loader so the nested object's class resolves when unparcelling.
        this.booking = in.readParcelable(Booking.class.getClassLoader());
    }

    public static final Creator<UpcomingBookingData> CREATOR =
            new Creator<UpcomingBookingData>() {
                @Override public UpcomingBookingData createFromParcel(Parcel source) {
                    return new UpcomingBookingData(source);
                }

                @Override public UpcomingBookingData[] newArray(int size) {
                    return new UpcomingBookingData[size];
                }
            };
}
