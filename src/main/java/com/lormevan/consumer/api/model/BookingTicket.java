/*
 * Models a ticket tied to a booking. Gson fills it from JSON, and it is passed between Android
 * components as a Parcelable. isOpen classifies the status string against the constants in
 * TICKET_STATUS, and isInvalidData flags a ticket that has no status message. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. The nested
 * BookingTicketAction is carried as its own Parcelable in the last slot.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class BookingTicket extends BaseModel implements Parcelable {
    @SerializedName("id") public int id;

    @SerializedName("status_message") public String statusMessage;

    @SerializedName("issue_title") public String title;

    @SerializedName("created_at") public String date;

    @SerializedName("status") public String ticketStatus;

    @SerializedName("comment") public String comment;

    @SerializedName("action") public BookingTicketAction action;

    /**
     * True when statusMessage is null or empty. No other field is checked.
     */
    public boolean isInvalidData() {
        return TextUtils.isEmpty(statusMessage);
    }

    /**
     * Matching is exact and case-sensitive. A null status, "Waiting on finance" or "closed" in
     * lower case all count as open, while "Closed" does not.
     */
    public boolean isOpen() {
        return !TICKET_STATUS.RESOLVED.equals(ticketStatus)
                && !TICKET_STATUS.CLOSED.equals(ticketStatus)
                && !TICKET_STATUS.PERMANENTLY_RESOLVED.equals(ticketStatus);
    }

    /**
     * Reads in the same order as writeToParcel. Swapping any two string reads would silently move
     * values between fields.
     */
    public BookingTicket(Parcel in) {
        id = in.readInt();
        statusMessage = in.readString();
        title = in.readString();
        date = in.readString();
        ticketStatus = in.readString();
        comment = in.readString();
        // Null is allowed here, because writeParcelable records a null action and readParcelable
        // returns null for it.
        action = in.readParcelable(BookingTicketAction.class.getClassLoader());
    }

    public static final Creator<BookingTicket> CREATOR = new Creator<BookingTicket>() {
        @Override
        public BookingTicket createFromParcel(Parcel in) {
            return new BookingTicket(in);
        }

        @Override
        public BookingTicket[] newArray(int size) {
            return new BookingTicket[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(statusMessage);
        dest.writeString(title);
        dest.writeString(date);
        dest.writeString(ticketStatus);
        dest.writeString(comment);
        dest.writeParcelable(action, flags);
    }

    /**
     * These are the status strings isOpen compares against. Only RESOLVED, CLOSED and
     * PERMANENTLY_RESOLVED mark a ticket as not open.
     */
    public interface TICKET_STATUS {
        String OPEN = "Open";
        String CLOSED = "Closed";
        String RESOLVED = "Resolved";
        String FOLLOWED_UP_BY_GUEST = "Followed up by guest";
        String DUPLICATE_TICKET = "Duplicate Ticket";
        String WAITING_ON_OPERATIONS = "Waiting on operations";
        String WAITING_ON_FINANCE = "Waiting on finance";
        String PERMANENTLY_RESOLVED = "Permanently Resolved";
        String GUEST_NOT_CONTACTABLE = "Guest Not Contactable";
    }
}
