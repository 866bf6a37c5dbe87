/*
 * Holds four UPI strings whose JSON keys Gson maps through the SerializedName annotations, and
 * carries them across Android Parcels. The fields are final, so this class never changes an
 * instance after construction. The parcel holds exactly four strings in declaration order, which
 * CREATOR reads back in that same order. equals and hashCode both depend on all four fields, so
 * equal instances hash alike.
 */
package com.lormevan.consumer.payament.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PaytmSdkUpiData implements Parcelable {
    /**
     * Gson reads and writes this field under the key vpa; each other annotated field uses the key
     * beside it rather than its Java name.
     */
    @SerializedName("vpa")
    public final String vpa;
    @SerializedName("merchant_account_string")
    public final String merchantAccountString;
    @SerializedName("payment_flow")
    public final String paymentFlow;
    @SerializedName("bank_account_string")
    public final String bankAccountString;

    public static final PaytmSdkUpiData.Creator<PaytmSdkUpiData> CREATOR = new PaytmSdkUpiData.Creator<PaytmSdkUpiData>() {
        public PaytmSdkUpiData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The four readString calls run left to right and must stay in the order writeToParcel
            // writes vpa, merchantAccountString, paymentFlow and bankAccountString; changing only
            // one side silently swaps values. A null string round-trips as null.
            return new PaytmSdkUpiData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public PaytmSdkUpiData[] newArray(int size) {
            return new PaytmSdkUpiData[size];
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
    public PaytmSdkUpiData(String vpa, String merchantAccountString, String paymentFlow, String bankAccountString, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : vpa, (mask & 2) != 0 ? null : merchantAccountString, (mask & 4) != 0 ? null : paymentFlow, (mask & 8) != 0 ? null : bankAccountString);
    }

    public PaytmSdkUpiData() {
        // Mask 15 has all four low bits set, so every field is null.
        this(null, null, null, null, 15, null);
    }

    public PaytmSdkUpiData(String vpa, String merchantAccountString, String paymentFlow, String bankAccountString) {

        this.vpa = vpa;
        this.merchantAccountString = merchantAccountString;
        this.paymentFlow = paymentFlow;
        this.bankAccountString = bankAccountString;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This layout is the same as PaytmUpiData's: four strings in the same order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.vpa);
        parcel.writeString(this.merchantAccountString);
        parcel.writeString(this.paymentFlow);
        parcel.writeString(this.bankAccountString);
    }

    public int hashCode() {
        int result = 0;
        String value = this.vpa;
        // Each step multiplies by 31 and adds the next hash, null counting as 0; bankAccountString
        // is added last without a further multiply, so an instance with only that field set hashes
        // to that string's own hash.
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.merchantAccountString;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.paymentFlow;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.bankAccountString;
        if (value != null) {
            result = value.hashCode();
        }

        return hash + result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PaytmSdkUpiData) {
                PaytmSdkUpiData data = (PaytmSdkUpiData) other;
                // Intrinsics.areEqual is null-safe, so two instances with nulls in the same fields
                // and equal strings elsewhere are equal.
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
        return "PaytmSdkUpiData(vpa=" + this.vpa + ", merchantAccountString=" + this.merchantAccountString + ", paymentFlow=" + this.paymentFlow + ", bankAccountString=" + this.bankAccountString + ")";
    }
}
