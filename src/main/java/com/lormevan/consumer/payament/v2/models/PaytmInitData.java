/*
 * Holds a transaction token, a merchant id, an order id and an optional amount, moves them across
 * Android Parcels, and compares them by value. writeToParcel and CREATOR.createFromParcel must
 * agree on the parcel layout: three strings, then an int flag, then a double only when the flag is
 * nonzero. Any field may be null, and all four are null after the no-argument constructor.
 */
package com.lormevan.consumer.payament.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaytmInitData implements Parcelable {
    public String txnToken;
    public String merchantId;
    public String orderId;
    /**
     * Boxed so it can be null; a null amount is written as a lone 0 flag with no double after it.
     */
    public Double amount;

    public static final Creator<PaytmInitData> CREATOR = new Creator<PaytmInitData>() {
        public PaytmInitData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order in
            // writeToParcel; a double is read only after a nonzero flag, otherwise amount stays
            // null.
            return new PaytmInitData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? parcel.readDouble() : null);
        }

        public PaytmInitData[] newArray(int size) {
            return new PaytmInitData[size];
        }

    };

    public final Double getAmount() {
        return this.amount;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final String getTxnToken() {
        return this.txnToken;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public String toString() {
        return "PaytmInitData(txnToken=" + this.txnToken + ", merchantId=" + this.merchantId + ", orderId=" + this.orderId + ", amount=" + this.amount + ")";
    }

    public int hashCode() {
        int result = 0;
        String value = this.txnToken;
        // Folds the fields in declaration order with multiplier 31, null counting as 0:
        // ((h(txnToken)*31 + h(merchantId))*31 + h(orderId))*31 + h(amount), wrapping on int
        // overflow, so an instance with every field null hashes to 0.
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.merchantId;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.orderId;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        Double amountValue = this.amount;
        if (amountValue != null) {
            result = amountValue.hashCode();
        }

        return hash + result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PaytmInitData) {
                PaytmInitData data = (PaytmInitData) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // amounts compare through Double.equals, where NaN equals NaN but 0.0 and -0.0
                // differ, consistent with Double.hashCode.
                if (Intrinsics.areEqual(this.txnToken, data.txnToken) && Intrinsics.areEqual(this.merchantId, data.merchantId) && Intrinsics.areEqual(this.orderId, data.orderId) && Intrinsics.areEqual(this.amount, data.amount)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.txnToken);
        parcel.writeString(this.merchantId);
        parcel.writeString(this.orderId);
        // For an amount of 99.5 the parcel gets 1 then 99.5; for null it gets only 0, which
        // createFromParcel reads as absent.
        if (this.amount == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            Double value = this.amount;
            if (value != null) {
                double unboxed = value;
                parcel.writeDouble(unboxed);
            }
        }

    }

    // Each bit set in mask replaces the matching argument with null.
    public PaytmInitData(String txnToken, String merchantId, String orderId, Double amount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : txnToken, (mask & 2) != 0 ? null : merchantId, (mask & 4) != 0 ? null : orderId, (mask & 8) != 0 ? null : amount);
    }

    public PaytmInitData() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every field starts null.
        this(null, null, null, null, 15, null);
    }

    public PaytmInitData(String txnToken, String merchantId, String orderId, Double amount) {
        super();
        this.txnToken = txnToken;
        this.merchantId = merchantId;
        this.orderId = orderId;
        this.amount = amount;
    }

    public int describeContents() {
        return 0;
    }

}
