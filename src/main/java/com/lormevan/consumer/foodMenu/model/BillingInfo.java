/*
 * Groups a bill's title, its ordered line items and a Pricing object so they can be parceled as
 * one unit. The constructor and writeToParcel handle the three fields in the same order, and the
 * items go through writeTypedList and BillingItem.CREATOR.
 */
package com.lormevan.consumer.foodMenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

public class BillingInfo extends BaseModel implements Parcelable {
    private String title;
    private List<BillingItem> items;
    private Pricing pricing;

    public BillingInfo(Parcel in) {
        title = in.readString();
        // createTypedArrayList returns null when a null list was written, so items can be null
        // after unparceling; each element is built by BillingItem.CREATOR.
        items = in.createTypedArrayList(BillingItem.CREATOR);
        pricing = in.readParcelable(Pricing.class.getClassLoader());
    }

    public static final Creator<BillingInfo> CREATOR = new Creator<BillingInfo>() {
        @Override
        public BillingInfo createFromParcel(Parcel in) {
            return new BillingInfo(in);
        }

        @Override
        public BillingInfo[] newArray(int size) {
            return new BillingInfo[size];
        }
    };

    public List<BillingItem> getItems() {
        return items;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // writeTypedList writes only each item's contents and no class name, which is why the
        // reader must name BillingItem.CREATOR explicitly.
        dest.writeTypedList(items);
        dest.writeParcelable(pricing, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
