/*
 * Wraps a single BillingInfo under the JSON key billing_info and carries it through a Parcel. The
 * Parcel constructor, used by CREATOR, and writeToParcel move only this one nested object.
 */
package com.lormevan.consumer.foodMenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class BillInfoResponse extends BaseModel implements Parcelable {
    @SerializedName("billing_info")
    private BillingInfo billingInfo;

    public static final Creator<BillInfoResponse> CREATOR = new Creator<BillInfoResponse>() {
        @Override
        public BillInfoResponse createFromParcel(Parcel in) {
            return new BillInfoResponse(in);
        }

        @Override
        public BillInfoResponse[] newArray(int size) {
            return new BillInfoResponse[size];
        }
    };

    public BillInfoResponse(Parcel in) {
        // BillingInfo's class loader is used to resolve the nested class; a billingInfo that was
        // written as null is read back as null.
        billingInfo = in.readParcelable(BillingInfo.class.getClassLoader());
    }

    public BillingInfo getBillingInfo() {
        return billingInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(billingInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
