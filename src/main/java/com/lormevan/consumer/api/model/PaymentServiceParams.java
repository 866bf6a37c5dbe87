/*
 * What a payment request tells the payment service about how to pay: whether to recharge the wallet
 * and pay, the payment app's version, the user's number on it, the UPI app, and whether to go through
 * Dortarix.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentServiceParams implements Parcelable {

    @SerializedName("is_recharge_and_pay")
    public boolean isRechargeAndPay;
    @SerializedName("mode_app_version_code")
    public String modeAppVersionCode;
    @SerializedName("user_payment_number")
    public String userPaymentNumber;
    @SerializedName("user_payment_country_code")
    public String userPaymentCountryCode;
    @SerializedName("upi_app_id")
    public String upiAppId;
    @SerializedName("use_dortarix")
    public Boolean useDortarix;

    public PaymentServiceParams() {
    }

    protected PaymentServiceParams(Parcel in) {
        isRechargeAndPay = in.readByte() != 0;
        modeAppVersionCode = in.readString();
        userPaymentNumber = in.readString();
        userPaymentCountryCode = in.readString();
        upiAppId = in.readString();
        useDortarix = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isRechargeAndPay ? 1 : 0));
        dest.writeString(modeAppVersionCode);
        dest.writeString(userPaymentNumber);
        dest.writeString(userPaymentCountryCode);
        dest.writeString(upiAppId);
        dest.writeValue(useDortarix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentServiceParams> CREATOR = new Creator<PaymentServiceParams>() {
        @Override
        public PaymentServiceParams createFromParcel(Parcel source) {
            return new PaymentServiceParams(source);
        }

        @Override
        public PaymentServiceParams[] newArray(int size) {
            return new PaymentServiceParams[size];
        }
    };
}
