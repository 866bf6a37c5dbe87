/*
 * One refund of a cancelled booking: where the money goes back to, how much, and its texts.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Refund implements Parcelable {

    @SerializedName("source")
    public String source;
    @SerializedName("amount")
    public int amount;
    @SerializedName("description")
    public String description;
    @SerializedName("message")
    public String message;

    public Refund() {
    }

    protected Refund(Parcel in) {
        source = in.readString();
        amount = in.readInt();
        description = in.readString();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source);
        dest.writeInt(amount);
        dest.writeString(description);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Refund> CREATOR = new Creator<Refund>() {
        @Override
        public Refund createFromParcel(Parcel source) {
            return new Refund(source);
        }

        @Override
        public Refund[] newArray(int size) {
            return new Refund[size];
        }
    };
}
