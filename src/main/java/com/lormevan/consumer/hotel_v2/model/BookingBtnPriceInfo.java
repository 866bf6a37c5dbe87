/*
 * Immutable Parcelable price block for a booking button, made of a title, a price and a slasher
 * price, all strings that may be null. Gson fills it from JSON. The Parcel path writes and reads
 * the three strings in the constructor's order: title, price, slasherPrice.
 */
package com.lormevan.consumer.hotel_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BookingBtnPriceInfo extends BaseModel implements Parcelable {
    public static final Parcelable.Creator<BookingBtnPriceInfo> CREATOR = new Creator();
    private final String price;
    /**
     * Maps the JSON key slasher_price onto this field.
     */
    @SerializedName("slasher_price")
    private final String slasherPrice;
    private final String title;

    private static final class Creator implements Parcelable.Creator<BookingBtnPriceInfo> {
        @Override
        public final BookingBtnPriceInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the order writeToParcel writes; because all three values are strings,
            // swapping two reads would silently exchange values rather than fail.
            return new BookingBtnPriceInfo(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final BookingBtnPriceInfo[] newArray(int size) {
            return new BookingBtnPriceInfo[size];
        }
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getSlasherPrice() {
        return this.slasherPrice;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BookingBtnPriceInfo(String title, String price, String slasherPrice) {
        this.title = title;
        this.price = price;
        this.slasherPrice = slasherPrice;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeString(this.price);
        parcel.writeString(this.slasherPrice);
    }
}
