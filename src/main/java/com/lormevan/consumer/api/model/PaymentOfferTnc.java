/*
 * Holds the terms and conditions for a payment offer: label, title, subtitle, coupon and a list of
 * PaymentOfferTncItem entries, carried across a Parcel in a fixed order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PaymentOfferTnc implements Parcelable {

    public String label;
    public String title;
    public String subtitle;
    public String coupon;
    public List<PaymentOfferTncItem> items;

    @Override
    public int describeContents () {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.coupon);
        // writeList stores each element as a generic value, so reading it back needs a class
        // loader that can find PaymentOfferTncItem.
        dest.writeList(this.items);
    }

    public PaymentOfferTnc() {}

    public PaymentOfferTnc(Parcel in) {
        this.label = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.coupon = in.readString();
        // A new list is created before readList fills it, so items is never null after this
        // constructor returns.
        this.items = new ArrayList<>();
        in.readList(this.items, PaymentOfferTncItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentOfferTnc> CREATOR = new Parcelable.Creator<PaymentOfferTnc>() {
        @Override
        public PaymentOfferTnc createFromParcel(Parcel source) {return new PaymentOfferTnc(source);}

        @Override
        public PaymentOfferTnc[] newArray(int size) {return new PaymentOfferTnc[size];}
    };
}
