/*
 * One terms-and-conditions entry with a title, content and a dark flag, written to and read from a
 * Parcel in that order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentOfferTncItem implements Parcelable {

    public String title;
    public String content;
    public boolean dark;

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        // The flag is stored as a single byte, 1 for true and 0 for false; the Parcel constructor
        // treats any nonzero byte as true.
        dest.writeByte(this.dark ? (byte) 1 : (byte) 0);
    }

    public PaymentOfferTncItem() {}

    public PaymentOfferTncItem(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.dark = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PaymentOfferTncItem> CREATOR = new Parcelable.Creator<PaymentOfferTncItem>() {
        @Override
        public PaymentOfferTncItem createFromParcel(Parcel source) {return new PaymentOfferTncItem(source);}

        @Override
        public PaymentOfferTncItem[] newArray(int size) {return new PaymentOfferTncItem[size];}
    };
}
