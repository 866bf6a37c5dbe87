/*
 * The room category change offered on a booking, carried with the booking; the app reads none of it.
 */
package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateCategory implements Parcelable {

    public UpdateCategory() {
    }

    protected UpdateCategory(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateCategory> CREATOR = new Creator<UpdateCategory>() {
        @Override
        public UpdateCategory createFromParcel(Parcel source) {
            return new UpdateCategory(source);
        }

        @Override
        public UpdateCategory[] newArray(int size) {
            return new UpdateCategory[size];
        }
    };
}
