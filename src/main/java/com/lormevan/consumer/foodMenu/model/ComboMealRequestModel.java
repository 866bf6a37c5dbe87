/*
 * Extends BookingMeal with a guest count, a preferred meal, a meal booking id and a status, using
 * snake-case JSON keys where the names differ. Callers can build an empty instance and fill it
 * with the setters. Parceling places the four subclass fields after whatever the superclass
 * writes, and the Parcel constructor reads them back in the same sequence.
 */
package com.lormevan.consumer.foodMenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.booking.model.BookingMeal;

import com.google.gson.annotations.SerializedName;

public class ComboMealRequestModel extends BookingMeal {

    @SerializedName("guest_count")
    private int guestCount;
    @SerializedName("preferred_meal")
    private String preferredMeal;
    @SerializedName("meal_booking_id")
    private String mealBookingId;
    private String status;

    /**
     * Leaves guestCount at 0 and the three strings at null until the setters are called.
     */
    public ComboMealRequestModel() {
    }

    public int getGuestCount() {
        return guestCount;
    }

    public String getMealBookingId() {
        return mealBookingId;
    }

    public String getPreferredMeal() {
        return preferredMeal;
    }

    public String getStatus() {
        return status;
    }

    public void setGuestCount(int guestCount) {
        this.guestCount = guestCount;
    }

    public void setMealBookingId(String mealBookingId) {
        this.mealBookingId = mealBookingId;
    }

    public void setPreferredMeal(String preferredMeal) {
        this.preferredMeal = preferredMeal;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel has to come first, because the Parcel constructor calls super(in)
        // before reading guestCount, preferredMeal, mealBookingId and status, in that order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.guestCount);
        dest.writeString(this.preferredMeal);
        dest.writeString(this.mealBookingId);
        dest.writeString(this.status);
    }


    public ComboMealRequestModel(Parcel in) {
        // Consumes the parent's fields from the front of the parcel, leaving the read position at
        // guestCount.
        super(in);
        this.guestCount = in.readInt();
        this.preferredMeal = in.readString();
        this.mealBookingId = in.readString();
        this.status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android unparcels through the static CREATOR of the concrete class, so this creator rebuilds
     * a ComboMealRequestModel, including its own four fields, through the Parcel constructor.
     */
    public static final Parcelable.Creator<ComboMealRequestModel> CREATOR = new Parcelable.Creator<ComboMealRequestModel>() {
        @Override
        public ComboMealRequestModel createFromParcel(Parcel source) {
            return new ComboMealRequestModel(source);
        }

        @Override
        public ComboMealRequestModel[] newArray(int size) {
            return new ComboMealRequestModel[size];
        }
    };
}
