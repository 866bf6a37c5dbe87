/*
 * Wraps a single message string and moves it through a Parcel, writing and reading only that one
 * string.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class ImMessage extends BaseModel implements Parcelable {


    public String message;

    /**
     * Leaves message null until it is assigned directly through the public field.
     */
    public ImMessage() {

    }

    public ImMessage(Parcel in) {
        message = in.readString();
    }

    public static final Creator<ImMessage> CREATOR = new Creator<ImMessage>() {
        @Override
        public ImMessage createFromParcel(Parcel in) {
            return new ImMessage(in);
        }

        @Override
        public ImMessage[] newArray(int size) {
            return new ImMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }
}
