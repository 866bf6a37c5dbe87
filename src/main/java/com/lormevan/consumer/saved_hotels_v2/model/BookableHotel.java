/*
 * Adds a hotel's booking parameters, read from the booking_params JSON key, to the base hotel
 * model and carries them through Android parcels. The parent writes its fields first and this
 * class appends its own after them, and WizardDetailsHotel extends that layout again in the same
 * way.
 */
package com.lormevan.consumer.saved_hotels_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Hotel;

import unnamed.JsonField;
import com.google.gson.annotations.SerializedName;

public class BookableHotel extends Hotel {

    @SerializedName("booking_params")
    @JsonField
    private BookingParams bookingParams;

    public BookableHotel() {

    }

    public BookingParams getBookingParams() {
        return bookingParams;
    }

    public void setBookingParams(BookingParams bookingParams) {
        this.bookingParams = bookingParams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the value with its type, so a null bookingParams is recorded and read
        // back as null by the Parcel constructor.
        dest.writeValue(this.bookingParams);
    }

    public BookableHotel(Parcel in) {
        super(in);
        this.bookingParams = (BookingParams) in.readValue(BookingParams.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BookableHotel> CREATOR = new Parcelable.Creator<BookableHotel>() {
        @Override
        public BookableHotel createFromParcel(Parcel source) { return new BookableHotel(source); }

        @Override
        public BookableHotel[] newArray(int size) {
            return new BookableHotel[size];
        }
    };
}
