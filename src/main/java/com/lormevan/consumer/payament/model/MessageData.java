/*
 * Immutable pair of discount labels that is read from JSON and can be passed as a Parcelable;
 * either label may be null, and the no-argument constructor leaves both null.
 */
package com.lormevan.consumer.payament.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the discount labels shown for payment.
 */
public final class MessageData implements Parcelable {

    @SerializedName("current_membership_discount_label")
    private final String currentMembershipDiscountLabel;

    @SerializedName("discount_label")
    private final String discountLabel;

    public MessageData(String currentMembershipDiscountLabel, String discountLabel) {
        this.currentMembershipDiscountLabel = currentMembershipDiscountLabel;
        this.discountLabel = discountLabel;
    }

    public MessageData() {
        this(null, null);
    }

    public final String getCurrentMembershipDiscountLabel() {
        return currentMembershipDiscountLabel;
    }

    public final String getDiscountLabel() {
        return discountLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the membership label first; createFromParcel relies on that order.
        out.writeString(currentMembershipDiscountLabel);
        out.writeString(discountLabel);
    }

    public static final Creator<MessageData> CREATOR = (Creator) (new Creator() {
        public MessageData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first read fills
            // currentMembershipDiscountLabel and the second fills discountLabel, matching
            // writeToParcel.
            return new MessageData(in.readString(), in.readString());
        }

        public MessageData[] newArray(int size) {
            return new MessageData[size];
        }
    });
}
