/*
 * What the payment verification screen checks: the payment type (its gateway or method), whether the
 * payment went through Dortarix, the order to verify, and the kind of verification: 1001 verifies the
 * given order, 1002 the current one. Parcelable with the verification screens' models.
 */
package com.lormevan.consumer.payament.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentVerificationMetaData implements Parcelable {

    private final boolean usingDortarix;
    private final String type;
    private final String orderId;
    private final int verificationType;

    public PaymentVerificationMetaData(boolean usingDortarix, String type, String orderId, int verificationType) {
        this.usingDortarix = usingDortarix;
        this.type = type;
        this.orderId = orderId;
        this.verificationType = verificationType;
    }

    public boolean isUsingDortarix() {
        return usingDortarix;
    }

    public boolean isDortarix() {
        return usingDortarix;
    }

    public String getType() {
        return type;
    }

    public String getPaymentMethod() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getVerificationType() {
        return verificationType;
    }

    protected PaymentVerificationMetaData(Parcel in) {
        usingDortarix = in.readByte() != 0;
        type = in.readString();
        orderId = in.readString();
        verificationType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (usingDortarix ? 1 : 0));
        dest.writeString(type);
        dest.writeString(orderId);
        dest.writeInt(verificationType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentVerificationMetaData> CREATOR = new Creator<PaymentVerificationMetaData>() {
        @Override
        public PaymentVerificationMetaData createFromParcel(Parcel source) {
            return new PaymentVerificationMetaData(source);
        }

        @Override
        public PaymentVerificationMetaData[] newArray(int size) {
            return new PaymentVerificationMetaData[size];
        }
    };
}
