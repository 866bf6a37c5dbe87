/*
 * Order model for a cart of sub-orders, filled from JSON and passed between Android components as
 * a Parcelable. The amount to charge comes from amount unless a nonzero payableAmount has been
 * set. Country code and user mode are looked up from app-wide helpers rather than from stored
 * fields.
 */
package com.lormevan.consumer.payament.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.interfaces.Order;

import java.util.List;

import unnamed.AbConfigManager;
import unnamed.AppUtils;
import unnamed.UserModeUtils;
import unnamed.StringUtils4;
import com.google.gson.annotations.SerializedName;

public class Cart extends BaseModel implements Parcelable, Order {

    public String id;

    public String currencySymbol;
    public double amount; // Amount to be paid.
    /**
     * Transient, so serialization skips it; 0 means unset, and then getPayableAmount falls back to
     * amount.
     */
    public transient double payableAmount;

    @SerializedName("sub_orders")
    public List<SubOrder> orders;

    @SerializedName("order_params")
    public PaymentResponseModel orderParams;

    @SerializedName("gateway_params")
    public PaymentResponseModel gatewayParams;

    public String countryId;


    public String countryName;

    @Override
    public String getOrderId() {
        return id;
    }

    public void setOrderId(String orderId) {
        this.id = orderId;
    }

    @Override
    public int getType() {
        // Fixed Order type code 2 for this class; CreateOrderResponse reports 3.
        return 2;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    @Override
    public double getPayableAmount() {
        // For example, amount 1500 with payableAmount 0 gives 1500, and after
        // setPayableAmount(1200) it gives 1200.
        return payableAmount == 0 ? amount : payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    @Override
    public PaymentResponseModel getGatewayParams() {
        return gatewayParams;
    }

    @Override
    public void updatePayableAmount(int amount) {
        // Writes amount, not payableAmount, so getPayableAmount shows the new value only while
        // payableAmount is 0.
        this.amount = amount;
    }

    @Override
    public String getCountryIsoCodeForOrder() {
        String countryCode = AbConfigManager.getInstance().getUserPreferredCountryCode();
        // Returns an empty string instead of the preferred code when StringUtils4.isEmpty flags
        // it.
        return StringUtils4.isEmpty(countryCode) ? "" : countryCode;
    }

    @Override
    public String getUserMode() {
        return UserModeUtils.getUserMode();
    }

    public Cart() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order exactly: id, symbol,
        // amount, sub-orders, country id, country name.
        dest.writeString(id);
        dest.writeString(currencySymbol);
        dest.writeDouble(amount);
        dest.writeTypedList(orders);
        dest.writeString(countryId);
        dest.writeString(countryName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Cart> CREATOR = new Creator<Cart>() {
        @Override
        public Cart createFromParcel(Parcel in) {
            return new Cart(in);
        }

        @Override
        public Cart[] newArray(int size) {
            return new Cart[size];
        }
    };

    public Cart(Parcel in) {
        id = in.readString();
        currencySymbol = in.readString();
        amount = in.readDouble();
        orders = in.createTypedArrayList(SubOrder.CREATOR);
        countryId = in.readString();
        countryName = in.readString();
    }
}
