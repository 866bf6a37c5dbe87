/*
 * Holds one display line of a bill summary: a title, an amount string, text and amount colours, an
 * icon code and a bold flag, bound to JSON keys by Gson wherever the names differ. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them, and CREATOR
 * builds instances through that constructor.
 */
package com.lormevan.consumer.foodMenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BillSummary implements Parcelable {

    private String title;
    private String amount;
    @SerializedName("text_color")
    private String textColor;
    @SerializedName("amount_color")
    private String amountColor;
    @SerializedName("icon_code")
    private int iconCode;
    private boolean bold;

    public BillSummary(Parcel in) {
        title = in.readString();
        amount = in.readString();
        textColor = in.readString();
        amountColor = in.readString();
        iconCode = in.readInt();
        // The boolean travels as a byte: writeToParcel writes 1 or 0, and any non-zero byte reads
        // back as true.
        bold = in.readByte() != 0;
    }

    public static final Creator<BillSummary> CREATOR = new Creator<BillSummary>() {
        @Override
        public BillSummary createFromParcel(Parcel in) {
            return new BillSummary(in);
        }

        @Override
        public BillSummary[] newArray(int size) {
            return new BillSummary[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getAmountColor() {
        return amountColor;
    }

    public int getIconCode() {
        return iconCode;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBold() {
        return bold;
    }

    @Override
    public String toString() {
        return "BillSummary{" +
                "title='" + title + '\'' +
                ", amount='" + amount + '\'' +
                ", textColor='" + textColor + '\'' +
                ", amountColor='" + amountColor + '\'' +
                ", iconCode=" + iconCode +
                ", bold=" + bold +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order title, amount, textColor, amountColor must match the constructor; swapping two
        // of these would go unnoticed, because each is a string and the values would simply trade
        // places.
        dest.writeString(title);
        dest.writeString(amount);
        dest.writeString(textColor);
        dest.writeString(amountColor);
        dest.writeInt(iconCode);
        // Parcel has no boolean write here, so bold is written as byte 1 or 0.
        dest.writeByte((byte) (bold ? 1 : 0));
    }
}
