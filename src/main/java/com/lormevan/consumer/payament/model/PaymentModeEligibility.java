/*
 * Whether a payment mode can be used for the current payment.
 */
package com.lormevan.consumer.payament.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentModeEligibility implements Parcelable {

    @SerializedName("eligible")
    public boolean eligible;

    public PaymentModeEligibility(boolean eligible) {
        this.eligible = eligible;
    }

    protected PaymentModeEligibility(Parcel in) {
        eligible = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (eligible ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentModeEligibility> CREATOR = new Creator<PaymentModeEligibility>() {
        @Override
        public PaymentModeEligibility createFromParcel(Parcel source) {
            return new PaymentModeEligibility(source);
        }

        @Override
        public PaymentModeEligibility[] newArray(int size) {
            return new PaymentModeEligibility[size];
        }
    };
}
