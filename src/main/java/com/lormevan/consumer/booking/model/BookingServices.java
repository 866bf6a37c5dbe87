/*
 * Wraps a list of meals for a booking and moves it through a Parcel as a single typed list.
 */
package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

public class BookingServices extends BaseModel implements Parcelable {

    public List<BookingMeal> meals;

    /**
     * Leaves meals null until setMeals is called.
     */
    public BookingServices() {
    }

    public List<BookingMeal> getMeals() {
        return meals;
    }

    public void setMeals(List<BookingMeal> meals) {
        this.meals = meals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each meal goes through BookingMeal.writeToParcel, so any change to that format applies
        // here too.
        dest.writeTypedList(meals);
    }

    public static final Creator<BookingServices> CREATOR = new Creator<BookingServices>() {
        @Override
        public BookingServices createFromParcel(Parcel in) {
            return new BookingServices(in);
        }

        @Override
        public BookingServices[] newArray(int size) {
            return new BookingServices[size];
        }
    };

    /**
     * Rebuilds the list with BookingMeal.CREATOR; a null list written by writeToParcel comes back
     * as null.
     */
    public BookingServices(Parcel in) {
        meals = in.createTypedArrayList(BookingMeal.CREATOR);
    }
}
