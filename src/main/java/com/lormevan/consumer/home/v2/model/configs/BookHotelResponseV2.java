/*
 * Holds a list of bookable hotels and a slasher percentage, read from JSON or passed through a
 * Parcel. The public no-argument constructor starts the list empty rather than null. The private
 * Parcel constructor instead takes whatever list the Parcel holds. equals and hashCode both look
 * at the list and the percentage.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.saved_hotels_v2.model.BookableHotel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BookHotelResponseV2 implements Parcelable {

    public static final Creator<BookHotelResponseV2> CREATOR = new Creator<BookHotelResponseV2>() {
        @Override
        public BookHotelResponseV2 createFromParcel(Parcel in) {
            return new BookHotelResponseV2(in);
        }

        @Override
        public BookHotelResponseV2[] newArray(int size) {
            return new BookHotelResponseV2[size];
        }
    };
    public List<BookableHotel> hotels;

    @SerializedName("slasher_percentage")
    public double slasherPercentage;

    public BookHotelResponseV2() {
        hotels = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so an instance of a subclass can compare equal to this one.
        if (!(o instanceof BookHotelResponseV2)) return false;

        BookHotelResponseV2 that = (BookHotelResponseV2) o;

        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the bit-based hash below.
        if (Double.compare(that.getSlasherPercentage(), getSlasherPercentage()) != 0) return false;
        return getHotels() != null ? getHotels().equals(that.getHotels()) : that.getHotels() == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64 bits of the double into an int by XOR of the high and low halves. For 0.0
        // the bits are 0, so the result is just 31 times the list hash.
        long temp = Double.doubleToLongBits(getSlasherPercentage());
        int result = getHotels() != null ? getHotels().hashCode() : 0;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public List<BookableHotel> getHotels() {
        return hotels;
    }

    public double getSlasherPercentage() {
        return slasherPercentage;
    }

    public void setHotels(List<BookableHotel> hotels) {
        this.hotels = hotels;
    }

    public void setSlasherPercentage(double slasherPercentage) {
        this.slasherPercentage = slasherPercentage;
    }

    @Override
    public String toString() {
        return "BookHotelResponseV2{" +
                "hotels=" + hotels +
                ", slasherPercentage=" + slasherPercentage +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads hotels first and then the percentage, the same order writeToParcel uses.
     */
    private BookHotelResponseV2(Parcel in) {
        hotels = in.createTypedArrayList(BookableHotel.CREATOR);
        slasherPercentage = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(hotels);
        dest.writeDouble(slasherPercentage);
    }
}
