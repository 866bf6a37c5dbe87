/*
 * Mutable holder of four UPI strings that crosses Android Parcels as four strings in declaration
 * order and compares by value. CREATOR rebuilds an instance by reading those strings in the order
 * writeToParcel writes them, so the two must change together. Two extra getters return
 * bankAccountString and merchantAccountString under other names and add no state.
 */
package com.lormevan.consumer.payament.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaytmUpiData implements Parcelable {
    public String vpa;
    public String merchantAccountString;
    public String paymentFlow;
    public String bankAccountString;

    public static final Creator<PaytmUpiData> CREATOR = new Creator<PaytmUpiData>() {
        public PaytmUpiData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads run left to right as vpa, merchantAccountString, paymentFlow,
            // bankAccountString, the order writeToParcel uses; a null string written reads back as
            // null.
            return new PaytmUpiData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public PaytmUpiData[] newArray(int size) {
            return new PaytmUpiData[size];
        }

    };

    public final String getVpa() {
        return this.vpa;
    }

    public final String getMerchantAccountString() {
        return this.merchantAccountString;
    }

    public final String getPaymentFlow() {
        return this.paymentFlow;
    }

    public final String getBankAccountString() {
        return this.bankAccountString;
    }

    // Each bit set in mask replaces the matching argument with null.
    public PaytmUpiData(String vpa, String merchantAccountString, String paymentFlow, String bankAccountString, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : vpa, (mask & 2) != 0 ? null : merchantAccountString, (mask & 4) != 0 ? null : paymentFlow, (mask & 8) != 0 ? null : bankAccountString);
    }

    public PaytmUpiData() {
        // Mask 15 covers all four arguments, giving an instance whose fields are all null.
        this(null, null, null, null, 15, null);
    }

    public PaytmUpiData(String vpa, String merchantAccountString, String paymentFlow, String bankAccountString) {
        super();
        this.vpa = vpa;
        this.merchantAccountString = merchantAccountString;
        this.paymentFlow = paymentFlow;
        this.bankAccountString = bankAccountString;
    }

    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        String value = this.vpa;
        // Each step multiplies by 31 and adds the next field's hash, null counting as 0; with only
        // vpa set the result is h(vpa)*31*31*31, wrapping on int overflow.
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.merchantAccountString;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.paymentFlow;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.bankAccountString;
        return hash + (value != null ? value.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PaytmUpiData) {
                PaytmUpiData data = (PaytmUpiData) other;
                // Intrinsics.areEqual treats two nulls as equal, so default instances equal each
                // other; because the fields are public and mutable, an instance used as a hash key
                // must not be changed while it is stored.
                if (Intrinsics.areEqual(this.vpa, data.vpa) && Intrinsics.areEqual(this.merchantAccountString, data.merchantAccountString) && Intrinsics.areEqual(this.paymentFlow, data.paymentFlow) && Intrinsics.areEqual(this.bankAccountString, data.bankAccountString)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public String toString() {
        return "PaytmUpiData(vpa=" + this.vpa + ", merchantAccountString=" + this.merchantAccountString + ", paymentFlow=" + this.paymentFlow + ", bankAccountString=" + this.bankAccountString + ")";
    }

    public void writeToParcel(Parcel parcel, int flag) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.vpa);
        parcel.writeString(this.merchantAccountString);
        parcel.writeString(this.paymentFlow);
        parcel.writeString(this.bankAccountString);
    }

    // Names the callers use for the methods above.
    public final String getBankAccount() { return getBankAccountString(); }

    /**
     * Returns merchantAccountString, not vpa.
     */
    public final String getMerchantVpa() { return getMerchantAccountString(); }
}
