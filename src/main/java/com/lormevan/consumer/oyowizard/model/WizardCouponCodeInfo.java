/*
 * Holds a single flag, read from the JSON key promo_code_box_enabled, that says whether a promo
 * code box is shown. The flag travels through a Parcel as a single byte.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class WizardCouponCodeInfo extends BaseModel implements Parcelable {

    @SerializedName("promo_code_box_enabled")
    public boolean showPromoCode;

    public WizardCouponCodeInfo(Parcel in) {
        // Any nonzero byte reads back as true. writeToParcel only ever writes 1 or 0, so a round
        // trip keeps the value exactly.
        this.showPromoCode = in.readByte() != 0;
    }

    public static final Creator<WizardCouponCodeInfo> CREATOR = new Creator<WizardCouponCodeInfo>() {
        @Override
        public WizardCouponCodeInfo createFromParcel(Parcel in) {
            return new WizardCouponCodeInfo(in);
        }

        @Override
        public WizardCouponCodeInfo[] newArray(int size) {
            return new WizardCouponCodeInfo[size];
        }
    };

    public boolean showPromoCode() {
        return showPromoCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showPromoCode ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
