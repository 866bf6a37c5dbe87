/*
 * One discount on a booking's price: its type (such as "coupon"), title, amount and amount as shown,
 * and lines under it such as the coupon code.
 */
package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscountHash implements Parcelable {

    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("amount")
    private double amount;
    @SerializedName("display_amount")
    private String displayAmount;
    @SerializedName("subtitle")
    private List<String> subtitle;

    public DiscountHash() {
    }

    protected DiscountHash(Parcel in) {
        type = in.readString();
        title = in.readString();
        amount = in.readDouble();
        displayAmount = in.readString();
        subtitle = in.createStringArrayList();
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public String getDisplayAmount() {
        return displayAmount;
    }

    public List<String> getSubtitle() {
        return subtitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDisplayAmount(String displayAmount) {
        this.displayAmount = displayAmount;
    }

    public void setSubtitle(List<String> subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeDouble(amount);
        dest.writeString(displayAmount);
        dest.writeStringList(subtitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiscountHash> CREATOR = new Creator<DiscountHash>() {
        @Override
        public DiscountHash createFromParcel(Parcel source) {
            return new DiscountHash(source);
        }

        @Override
        public DiscountHash[] newArray(int size) {
            return new DiscountHash[size];
        }
    };
}
