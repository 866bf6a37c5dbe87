/*
 * Mutable coupon record with a code, a value and an applied flag, passed between components as a
 * Parcelable; writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.lormevan.consumer.payament.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class OrderCoupon extends BaseModel implements Parcelable {

    private String couponCode;
    private double value;
    private boolean isApplied;

    /**
     * Leaves couponCode null, value 0 and isApplied false until the setters run.
     */
    public OrderCoupon() {
    }

    public String getCouponCode() {
        return couponCode;
    }

    public double getValue() {
        return value;
    }

    public boolean isApplied() {
        return isApplied;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponCode);
        dest.writeDouble(value);
        // The boolean is written as byte 1 or 0, and the Parcel constructor treats any nonzero
        // byte as true.
        dest.writeByte((byte) (isApplied ? 1 : 0));
    }

    public static final Parcelable.Creator<OrderCoupon> CREATOR = new Parcelable.Creator<OrderCoupon>() {
        @Override
        public OrderCoupon createFromParcel(Parcel in) {
            return new OrderCoupon(in);
        }

        @Override
        public OrderCoupon[] newArray(int size) {
            return new OrderCoupon[size];
        }
    };

    public OrderCoupon(Parcel in) {
        this.couponCode = in.readString();
        this.value = in.readDouble();
        this.isApplied = in.readByte() != 0;
    }
}
