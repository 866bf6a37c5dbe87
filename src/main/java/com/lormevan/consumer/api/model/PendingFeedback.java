/*
 * Pairs a booking with the questionnaire that asks for feedback on it, filled from JSON and passed
 * between Android components as a Parcelable. Both fields are parcelled as nested Parcelables in
 * one fixed order, booking then questionnaire, and the Parcel constructor must read them back in
 * that same order.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PendingFeedback extends BaseModel implements Parcelable {

    /**
     * Filled from the JSON key entityData, not from a key named booking.
     */
    @SerializedName("entityData")
    public Booking booking;
    public QuestionSections questionnaire;

    public PendingFeedback() {
    }

    protected PendingFeedback(Parcel in) {
        booking = in.readParcelable(Booking.class.getClassLoader());
        questionnaire = in.readParcelable(QuestionSections.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(booking, flags);
        dest.writeParcelable(questionnaire, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PendingFeedback> CREATOR = new Creator<PendingFeedback>() {
        @Override
        public PendingFeedback createFromParcel(Parcel in) {
            return new PendingFeedback(in);
        }

        @Override
        public PendingFeedback[] newArray(int size) {
            return new PendingFeedback[size];
        }
    };
}
