/*
 * TierPlanInfo row whose data is a list of Boolean values. The parent's fields are parceled first
 * via super, then the list, and reading follows the same order.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class TierPlanAvailabilityInfo extends TierPlanInfo {

    public List<Boolean> data;

    public TierPlanAvailabilityInfo(Parcel in) {
        // super(in) must run first so that type, selected plan id and title are consumed before
        // the list.
        super(in);
        data = new ArrayList<>();
        // readList fills the newly created list, so data is never null after unparceling.
        in.readList(data, Boolean.class.getClassLoader());
    }

    public List<Boolean> getValues() {
        return data;
    }

    public void setValues(List<Boolean> data) {
        this.data = data;
    }

    public static final Creator<TierPlanAvailabilityInfo> CREATOR = new Creator<TierPlanAvailabilityInfo>() {
        @Override
        public TierPlanAvailabilityInfo createFromParcel(Parcel in) {
            return new TierPlanAvailabilityInfo(in);
        }

        @Override
        public TierPlanAvailabilityInfo[] newArray(int size) {
            return new TierPlanAvailabilityInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(data);
    }
}
