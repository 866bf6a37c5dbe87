/*
 * Holds a title and a description under those JSON keys. It is carried inside BookingTicket and
 * parcelled as two strings.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class BookingTicketAction extends BaseModel implements Parcelable {
    @SerializedName("title") public String title;

    @SerializedName("description") public String description;

    /**
     * Reads title, then description, matching the write order. Null strings round-trip as null.
     */
    public BookingTicketAction(Parcel in) {
        title = in.readString();
        description = in.readString();
    }

    public static final Creator<BookingTicketAction> CREATOR = new Creator<BookingTicketAction>() {
        @Override
        public BookingTicketAction createFromParcel(Parcel in) {
            return new BookingTicketAction(in);
        }

        @Override
        public BookingTicketAction[] newArray(int size) {
            return new BookingTicketAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here sets the layout that the Parcel constructor reads back.
        dest.writeString(title);
        dest.writeString(description);
    }
}
