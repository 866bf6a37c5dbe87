/*
 * Holds the booking button's texts and state plus the stay details a saved hotel is booked with:
 * check-in and check-out strings and a list of integers for rooms. It is filled from JSON and
 * passed between Android components as a Parcelable. Fields are written to the parcel and read
 * back by the Parcel constructor in one fixed order, so the two must change together. State lists
 * string values that the button state can be compared against.
 */
package com.lormevan.consumer.saved_hotels_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import unnamed.JsonField;
import com.google.gson.annotations.SerializedName;

/**
 * To store booking params and booking button state of a hotel.
 */
public class BookingParams extends BaseModel implements Parcelable {

    @SerializedName("main_button_text")
    @JsonField
    private String bookingBtnMainText;

    @SerializedName("secondary_button_text")
    @JsonField
    private String bookingBtnSecondaryText;

    @SerializedName("button_state")
    @JsonField
    private String bookingBtnState;

    @SerializedName("checkin_date")
    @JsonField
    private String checkInDate;

    @SerializedName("checkout_date")
    @JsonField
    private String checkOutDate;

    /**
     * Nullable; the parcel keeps null distinct from an empty list through a flag byte.
     */
    @SerializedName("rooms_config")
    @JsonField
    private ArrayList<Integer> roomsConfig;

    public BookingParams() {
    }

    public String getBookingBtnMainText() {
        return bookingBtnMainText;
    }

    public String getBookingBtnSecondaryText() {
        return bookingBtnSecondaryText;
    }

    public String getBookingBtnState() {
        return bookingBtnState;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public ArrayList<Integer> getRoomsConfig() {
        return roomsConfig;
    }

    public void setBookingBtnMainText(String bookingBtnMainText) {
        this.bookingBtnMainText = bookingBtnMainText;
    }

    public void setBookingBtnSecondaryText(String bookingBtnSecondaryText) {
        this.bookingBtnSecondaryText = bookingBtnSecondaryText;
    }

    public void setBookingBtnState(String bookingBtnState) {
        this.bookingBtnState = bookingBtnState;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setRoomsConfig(ArrayList<Integer> roomsConfig) {
        this.roomsConfig = roomsConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bookingBtnMainText);
        dest.writeString(this.bookingBtnSecondaryText);
        dest.writeString(this.bookingBtnState);
        dest.writeString(this.checkInDate);
        dest.writeString(this.checkOutDate);
        // A leading flag byte marks presence: null writes only 0, while a list such as [2, 1]
        // writes 1 and then the list, which the Parcel constructor mirrors.
        if (this.roomsConfig == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.roomsConfig);
        }
    }

    public BookingParams(Parcel in) {
        // Reads must follow the exact order of writeToParcel: the five strings first, then the
        // list flag.
        this.bookingBtnMainText = in.readString();
        this.bookingBtnSecondaryText = in.readString();
        this.bookingBtnState = in.readString();
        this.checkInDate = in.readString();
        this.checkOutDate = in.readString();
        if (in.readByte() == 1) {
            // readList appends into an existing list, so a fresh ArrayList is created before
            // reading.
            this.roomsConfig = new ArrayList<>();
            in.readList(this.roomsConfig, Integer.class.getClassLoader());
        } else {
            this.roomsConfig = null;
        }
    }

    /**
     * Android looks this field up to rebuild instances, including when BookableHotel's readValue
     * meets this class in its parcel.
     */
    public static final Creator<BookingParams> CREATOR = new Creator<BookingParams>() {
        @Override
        public BookingParams createFromParcel(Parcel source) {
            return new BookingParams(source);
        }

        @Override
        public BookingParams[] newArray(int size) {
            return new BookingParams[size];
        }
    };

    /**
     * Source retention means the annotation itself is gone after compilation; only its string
     * constants for bookingBtnState values are used in code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        String BOOK_NOW = "book_now";
        String PAY_NOW = "pay_now";
        String SOLD_OUT = "sold_out";
    }
}
