/*
 * Represents one bill line: a title, a numeric amount, an int flag for whether it is signed, a
 * type tag and a display string for the amount. Parceling keeps the order title, amount, signed,
 * type, amountText in both directions.
 */
package com.lormevan.consumer.foodMenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class BillingItem extends BaseModel implements Parcelable {

    public static final Creator<BillingItem> CREATOR = new Creator<BillingItem>() {
        @Override
        public BillingItem createFromParcel(Parcel in) {
            return new BillingItem(in);
        }

        @Override
        public BillingItem[] newArray(int size) {
            return new BillingItem[size];
        }
    };
    /**
     * type is expected to hold one of the BillType strings; the annotation only marks this, and
     * nothing here checks it.
     */
    @BillType
    private String type;
    private double amount;
    private int signed;
    private String title;
    @SerializedName("amount_text")
    private String amountText;

    public BillingItem(Parcel in) {
        title = in.readString();
        amount = in.readDouble();
        signed = in.readInt();
        type = in.readString();
        amountText = in.readString();
    }

    public double getAmount() {
        return amount;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isSigned() {

        // Only a positive value counts as signed: for example, 1 gives true, while 0 or -1 gives
        // false.
        return signed > 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeDouble(amount);
        dest.writeInt(signed);
        dest.writeString(type);
        dest.writeString(amountText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used as a holder for the allowed type strings: default, final and discount.
     */
    public @interface BillType {
        String DEFAULT = "default";
        String FINAL = "final";
        String DISCOUNT = "discount";
    }
}
