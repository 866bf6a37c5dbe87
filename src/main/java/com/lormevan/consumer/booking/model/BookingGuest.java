/*
 * Holds a booking's guest details, which Gson fills using the JSON names in the annotations, and
 * passes them between Android components as a Parcelable. The parcel constructor reads the fields
 * in exactly the order writeToParcel writes them: eight strings, then the GstDetails parcelable.
 * Adding or moving a field in one method but not the other shifts every later read.
 */
package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.api.model.GstDetails;

import com.google.gson.annotations.SerializedName;

public class BookingGuest extends BaseModel implements Parcelable {

    @SerializedName("name")
    public String guestName;
    @SerializedName("email")
    public String guestEmail;
    @SerializedName("id")
    public String id;
    @SerializedName("phone")
    public String guestPhone;
    @SerializedName("country_code")
    public String guestCountryCode;
    @SerializedName("first_name")
    public String guestFirstName;
    @SerializedName("last_name")
    public String guestLastName;
    @SerializedName("address")
    public String guestAddress;
    @SerializedName("gstn_detail")
    public GstDetails gstDetails;

    /**
     * Restores only the nine fields listed here, in write order.
     */
    public BookingGuest(Parcel source) {
        this.guestName = source.readString();
        this.guestEmail = source.readString();
        this.id = source.readString();
        this.guestPhone = source.readString();
        this.guestCountryCode = source.readString();
        this.guestFirstName = source.readString();
        this.guestLastName = source.readString();
        this.guestAddress = source.readString();
        // The GstDetails class loader is needed so the nested parcelable's class can be found; a
        // null gstDetails is written as null and read back as null.
        this.gstDetails = source.readParcelable(GstDetails.class.getClassLoader());
    }

    public static final Creator<BookingGuest> CREATOR = new Creator<BookingGuest>() {
        @Override
        public BookingGuest createFromParcel(Parcel in) {
            return new BookingGuest(in);
        }

        @Override
        public BookingGuest[] newArray(int size) {
            return new BookingGuest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guestName);
        dest.writeString(this.guestEmail);
        dest.writeString(this.id);
        dest.writeString(this.guestPhone);
        dest.writeString(this.guestCountryCode);
        dest.writeString(this.guestFirstName);
        dest.writeString(this.guestLastName);
        dest.writeString(this.guestAddress);
        dest.writeParcelable(this.gstDetails, flags);
    }
}
