/*
 * Coupon action that holds a coupon code next to the action type. It is parcelled as two strings,
 * type first and then code.
 */
package com.moengage.pushbase.model.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

/**
 * Rich push action carrying a coupon code.
 */
public class CouponAction extends Action implements Parcelable {
    public String couponCode;

    public static final String TAG = "PushBase_4.2.02_CouponAction";

    public CouponAction(String actionType, String couponCode) {
        super(actionType);
        this.couponCode = couponCode;
    }

    /**
     * super(in.readString()) consumes the type before the code is read, which matches the order
     * writeToParcel uses. There is no exception handling here, so a failed read propagates to the
     * caller of createFromParcel.
     */
    public CouponAction(Parcel in) {
        super(in.readString());
        couponCode = in.readString();
    }

    public static final Creator<CouponAction> CREATOR = new Creator<CouponAction>() {
        @Override
        public CouponAction createFromParcel(Parcel in) {
            return new CouponAction(in);
        }

        @Override
        public CouponAction[] newArray(int size) {
            return new CouponAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        try {
            parcel.writeString(actionType);
            parcel.writeString(couponCode);
        } catch (Exception e) {
            Logger.e(TAG + " writeToParcel() : ", e);
        }
    }

    /**
     * Unlike its siblings, this formats as a one-line ClassName{field='value'} string, e.g.
     * CouponAction{couponCode='SAVE10', actionType='t'}.
     */
    @Override
    public String toString() {
        return "CouponAction{" +
                "couponCode='" + couponCode + '\'' +
                ", actionType='" + actionType + '\'' +
                '}';
    }
}
