/*
 * The body that creates or updates a cart (such as a wizard membership): its orders, the user, the
 * partner app, and how it is paid.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.payament.model.SubOrder;

import java.util.List;

public class CreateOrUpdateCartRequest extends BaseModel implements Parcelable {

    @SerializedName("sub_orders")
    public List<SubOrder> subOrders;
    @SerializedName("user")
    public User user;
    @SerializedName("app_partner_info")
    public AppPartnerInfo appPartnerInfo;
    @SerializedName("payments")
    public Payments payments;

    public CreateOrUpdateCartRequest() {
    }

    protected CreateOrUpdateCartRequest(Parcel in) {
        subOrders = in.createTypedArrayList(SubOrder.CREATOR);
        user = in.readParcelable(User.class.getClassLoader());
        appPartnerInfo = in.readParcelable(AppPartnerInfo.class.getClassLoader());
        payments = in.readParcelable(Payments.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(subOrders);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(appPartnerInfo, flags);
        dest.writeParcelable(payments, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateOrUpdateCartRequest> CREATOR = new Creator<CreateOrUpdateCartRequest>() {
        @Override
        public CreateOrUpdateCartRequest createFromParcel(Parcel source) {
            return new CreateOrUpdateCartRequest(source);
        }

        @Override
        public CreateOrUpdateCartRequest[] newArray(int size) {
            return new CreateOrUpdateCartRequest[size];
        }
    };
}
