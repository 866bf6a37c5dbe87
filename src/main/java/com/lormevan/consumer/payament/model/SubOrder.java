/*
 * One order of a cart: its type (such as "wizard"), amount, policy name, coupon code, and the
 * type's own details.
 */
package com.lormevan.consumer.payament.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubOrder implements Parcelable {

    @SerializedName("type")
    public String type;
    @SerializedName("amount")
    public double amount;
    @SerializedName("policy_name")
    public String policyName;
    @SerializedName("coupon_code")
    public String couponCode;
    @SerializedName("sub_order")
    private WizardMembershipSubOrder subOrder;

    public SubOrder() {
    }

    protected SubOrder(Parcel in) {
        type = in.readString();
        amount = in.readDouble();
        policyName = in.readString();
        couponCode = in.readString();
        subOrder = in.readParcelable(WizardMembershipSubOrder.class.getClassLoader());
    }

    public WizardMembershipSubOrder getSubOrder() {
        return subOrder;
    }

    public void setSubOrder(WizardMembershipSubOrder subOrder) {
        this.subOrder = subOrder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeDouble(amount);
        dest.writeString(policyName);
        dest.writeString(couponCode);
        dest.writeParcelable(subOrder, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubOrder> CREATOR = new Creator<SubOrder>() {
        @Override
        public SubOrder createFromParcel(Parcel source) {
            return new SubOrder(source);
        }

        @Override
        public SubOrder[] newArray(int size) {
            return new SubOrder[size];
        }
    };
}
