/*
 * Order implementation that wraps the Cart found under the JSON key order and forwards most Order
 * calls to it. Every forwarding method dereferences cart, so cart must be non-null before any of
 * them is called. The Cart is nested as a Parcelable when this object is parcelled.
 */
package com.lormevan.consumer.payament.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.interfaces.Order;

import unnamed.AppUtils;
import unnamed.UserModeUtils;
import com.google.gson.annotations.SerializedName;

public class CreateOrderResponse extends BaseModel implements Parcelable, Order {

    @SerializedName("order") public Cart cart;

    public CreateOrderResponse(Parcel in) {
        // Uses Cart's class loader so the nested Cart can be recreated through its CREATOR.
        cart = in.readParcelable(Cart.class.getClassLoader());
    }

    public static final Creator<CreateOrderResponse> CREATOR = new Creator<CreateOrderResponse>() {
        @Override
        public CreateOrderResponse createFromParcel(Parcel in) {
            return new CreateOrderResponse(in);
        }

        @Override
        public CreateOrderResponse[] newArray(int size) {
            return new CreateOrderResponse[size];
        }
    };

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getOrderId() {
        return cart.getOrderId();
    }

    public void setOrderId(String orderId) {
        cart.setOrderId(orderId);
    }

    public String getCurrencySymbol() {
        return cart.getCurrencySymbol();
    }

    @Override
    public double getPayableAmount() {
        // Reads cart.amount directly, so any payableAmount set on the Cart is not used here.
        return cart.amount;
    }

    @Override
    public PaymentResponseModel getGatewayParams() {
        return cart.getGatewayParams();
    }

    @Override
    public void updatePayableAmount(int amount) {
        cart.updatePayableAmount(amount);
    }

    @Override
    public String getCountryIsoCodeForOrder() {
        return cart.getCountryIsoCodeForOrder();
    }

    @Override
    public String getUserMode() {
        // Calls UserModeUtils itself, which is the same call Cart makes.
        return UserModeUtils.getUserMode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cart, flags);
    }
}
