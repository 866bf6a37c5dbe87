/*
 * Carries a preselected payment method, an amount and a nested PaymentServiceParams object, with
 * JSON names taken from @SerializedName and a Parcel form for passing between components.
 * writeToParcel and the Parcel constructor handle the three fields in the same order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class PaymentGatewayModel extends BaseModel implements Parcelable {

    @SerializedName("payment_method_preselect")
    public String paymentMethodPreselect;
    public double amount;
    @SerializedName("payment_service_params")
    public PaymentServiceParams paymentServiceParams;

    public PaymentGatewayModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentMethodPreselect);
        dest.writeDouble(this.amount);
        // writeParcelable records the nested object's class name before its contents, and a null
        // value is written as null.
        dest.writeParcelable(this.paymentServiceParams, flags);
    }

    public PaymentGatewayModel(Parcel in) {
        this.paymentMethodPreselect = in.readString();
        this.amount = in.readDouble();
        // The class loader of PaymentServiceParams is used to resolve the recorded class name when
        // the nested object is rebuilt.
        this.paymentServiceParams = in.readParcelable(PaymentServiceParams.class.getClassLoader());
    }

    public static final Creator<PaymentGatewayModel> CREATOR = new Creator<PaymentGatewayModel>() {
        @Override
        public PaymentGatewayModel createFromParcel(Parcel source) {
            return new PaymentGatewayModel(source);
        }

        @Override
        public PaymentGatewayModel[] newArray(int size) {
            return new PaymentGatewayModel[size];
        }
    };
}
