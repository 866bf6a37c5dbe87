/*
 * Pairs an optional PaytmInitData with an optional PaytmUpiData and parcels them by nesting. Each
 * part is preceded by an int flag: 1 followed by that part's own fields, or 0 with nothing after
 * it. CREATOR reads flag and part in the same order, init first, so each nested CREATOR consumes
 * exactly what the matching nested writeToParcel wrote. Both parts can be replaced through the
 * setters, which changes equals and hashCode.
 */
package com.lormevan.consumer.payament.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaytmTransactionData implements Parcelable {
    public PaytmInitData initData;
    public PaytmUpiData upiData;

    public static final Creator<PaytmTransactionData> CREATOR = new Creator<PaytmTransactionData>() {
        public PaytmTransactionData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The init flag and fields are read before the upi flag, matching writeToParcel; a 0
            // flag yields null without reading further for that part.
            return new PaytmTransactionData(parcel.readInt() != 0 ? PaytmInitData.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? PaytmUpiData.CREATOR.createFromParcel(parcel) : null);
        }

        public PaytmTransactionData[] newArray(int size) {
            return new PaytmTransactionData[size];
        }

    };

    public final PaytmInitData getInitData() {
        return this.initData;
    }

    public final void setInitData(PaytmInitData initData) {
        this.initData = initData;
    }

    public final PaytmUpiData getUpiData() {
        return this.upiData;
    }

    public final void setUpiData(PaytmUpiData upiData) {
        this.upiData = upiData;
    }

    public PaytmTransactionData(PaytmInitData initData, PaytmUpiData upiData) {
        super();
        this.initData = initData;
        this.upiData = upiData;
    }

    // Each bit set in mask replaces the matching argument with null.
    public PaytmTransactionData(PaytmInitData initData, PaytmUpiData upiData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : initData, (mask & 2) != 0 ? null : upiData);
    }

    public PaytmTransactionData() {
        // Mask 3 sets bits 1 and 2, so both parts start null.
        this(null, null, 3, null);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PaytmTransactionData) {
                PaytmTransactionData data = (PaytmTransactionData) other;
                if (Intrinsics.areEqual(this.initData, data.initData) && Intrinsics.areEqual(this.upiData, data.upiData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        PaytmInitData init = this.initData;
        // With both parts set the result is init.hashCode()*31 + upi.hashCode(); with both null it
        // is 0.
        int hash = (init != null ? init.hashCode() : 0) * 31;
        PaytmUpiData upi = this.upiData;
        return hash + (upi != null ? upi.hashCode() : 0);
    }

    public String toString() {
        return "PaytmTransactionData(initData=" + this.initData + ", upiData=" + this.upiData + ")";
    }

    public void writeToParcel(Parcel parcel, int flag) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        if (this.initData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            PaytmInitData init = this.initData;
            if (init != null) {
                // The flags value is passed through unchanged; the nested writers do not read it.
                init.writeToParcel(parcel, flag);
            }
        }

        if (this.upiData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            PaytmUpiData upi = this.upiData;
            if (upi != null) {
                upi.writeToParcel(parcel, flag);
            }
        }

    }
}
