/*
 * Gson-mapped and Parcelable payment source: an amount, an upm id and nested PaymentServiceParams.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order (double,
 * long, parcelable), so adding a field means changing both.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class FromPaymentMethod extends BaseModel implements Parcelable {
    public double amount;
    @SerializedName("upm_id")
    public long upmId;
    @SerializedName("payment_service_params")
    public PaymentServiceParams paymentServiceParams;

    public FromPaymentMethod() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amount);
        dest.writeLong(this.upmId);
        dest.writeParcelable(this.paymentServiceParams, flags);
    }

    public FromPaymentMethod(Parcel in) {
        this.amount = in.readDouble();
        this.upmId = in.readLong();
        // PaymentServiceParams' class loader lets the nested Parcelable be rebuilt.
        this.paymentServiceParams = in.readParcelable(PaymentServiceParams.class.getClassLoader());
    }

    public static final Parcelable.Creator<FromPaymentMethod> CREATOR = new Parcelable.Creator<FromPaymentMethod>() {
        @Override
        public FromPaymentMethod createFromParcel(Parcel source) {
            return new FromPaymentMethod(source);
        }

        @Override
        public FromPaymentMethod[] newArray(int size) {
            return new FromPaymentMethod[size];
        }
    };
}
