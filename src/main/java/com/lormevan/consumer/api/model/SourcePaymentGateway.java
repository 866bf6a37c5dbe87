/*
 * Holds a payment-gateway request: an amount, a preselected method, a redirect URL, a gateway
 * type, and two nested parcelable objects for metadata and service parameters. writeToParcel and
 * the Parcel constructor handle the four plain fields and then the two nested objects in the same
 * order. The nested objects go through writeParcelable and readParcelable rather than inline
 * layouts.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.payament.model.PaymentsMetadata;

import com.google.gson.annotations.SerializedName;

public class SourcePaymentGateway extends BaseModel implements Parcelable {

    public double amount;

    @SerializedName("payment_method_preselect")
    public String paymentMethodPreselect;

    @SerializedName("redirect_url")
    public String redirectUrl;

    @SerializedName("gateway_type")
    public String gatewayType;

    /**
     * Filled from the JSON key "payments_metadata".
     */
    @SerializedName("payments_metadata")
    public PaymentsMetadata paymentsMetadata;

    @SerializedName("payment_service_params")
    public PaymentServiceParams paymentServiceParams;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SourcePaymentGateway> CREATOR = new Parcelable.Creator<SourcePaymentGateway>() {
        @Override
        public SourcePaymentGateway createFromParcel(Parcel source) {
            return new SourcePaymentGateway(source);
        }

        @Override
        public SourcePaymentGateway[] newArray(int size) {
            return new SourcePaymentGateway[size];
        }
    };

    public SourcePaymentGateway() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The amount is a primitive double, so it reads 0.0 when never set.
        dest.writeDouble(this.amount);
        dest.writeString(this.paymentMethodPreselect);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.gatewayType);
        // writeParcelable records each object's class name before its contents and accepts null,
        // so either nested field may be absent.
        dest.writeParcelable(this.paymentsMetadata, flags);
        dest.writeParcelable(this.paymentServiceParams, flags);
    }

    public SourcePaymentGateway(Parcel in) {
        this.amount = in.readDouble();
        this.paymentMethodPreselect = in.readString();
        this.redirectUrl = in.readString();
        this.gatewayType = in.readString();
        // readParcelable needs a class loader that can find the recorded class. Each field uses
        // its own type's loader to rebuild it and returns null where null was written.
        this.paymentsMetadata = in.readParcelable(PaymentsMetadata.class.getClassLoader());
        this.paymentServiceParams = in.readParcelable(PaymentServiceParams.class.getClassLoader());
    }
}
