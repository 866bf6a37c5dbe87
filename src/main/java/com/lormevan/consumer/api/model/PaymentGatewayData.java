/*
 * Holds the allowed payment gateway name and its list of allowed mode strings. Gson fills them
 * from snake_case keys, and the object is passed as a Parcelable.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PaymentGatewayData implements Parcelable {

    @SerializedName("allowed_gateway") public String allowedGateway;

    @SerializedName("allowed_gateway_modes") public List<String> allowedGatewayModes;

    public PaymentGatewayData() {

    }

    @Override
    public String toString() {
        return "PaymentGatewayData{" + "allowedGateway='" + allowedGateway + '\''
                + ", allowedGatewayModes=" + allowedGatewayModes + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.allowedGateway);
        // writeStringList pairs with createStringArrayList in the constructor. A null list is
        // written as a null marker and reads back as null, not as an empty list.
        dest.writeStringList(this.allowedGatewayModes);
    }

    public PaymentGatewayData(Parcel in) {
        // The gateway string must be read before the list, matching the write order.
        this.allowedGateway = in.readString();
        this.allowedGatewayModes = in.createStringArrayList();
    }

    public static final Creator<PaymentGatewayData> CREATOR = new Creator<PaymentGatewayData>() {
        @Override
        public PaymentGatewayData createFromParcel(Parcel source) {
            return new PaymentGatewayData(source);
        }

        @Override
        public PaymentGatewayData[] newArray(int size) {
            return new PaymentGatewayData[size];
        }
    };
}
