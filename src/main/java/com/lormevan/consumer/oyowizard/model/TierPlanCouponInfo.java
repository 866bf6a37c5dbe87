/*
 * TierPlanInfo row whose data is a list of TierCouponModel entries. The list is parceled after the
 * base type, selected plan id and title.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class TierPlanCouponInfo extends TierPlanInfo {

    public List<TierCouponModel>data;

    public TierPlanCouponInfo(Parcel in) {
        super(in);
        data = new ArrayList<>();
        // readTypedList fills the newly created list with elements built by
        // TierCouponModel.CREATOR, so data is never null after unparceling.
        in.readTypedList(data,TierCouponModel.CREATOR);
    }

    public List<TierCouponModel> getValues() {
        return data;
    }

    public void setValues(List<TierCouponModel> data) {
        this.data = data;
    }

    public static final Creator<TierPlanCouponInfo> CREATOR = new Creator<TierPlanCouponInfo>() {
        @Override
        public TierPlanCouponInfo createFromParcel(Parcel in) {
            return new TierPlanCouponInfo(in);
        }

        @Override
        public TierPlanCouponInfo[] newArray(int size) {
            return new TierPlanCouponInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after super's fields, mirroring the constructor's super(in) followed by
        // readTypedList.
        dest.writeTypedList(data);
    }
}
