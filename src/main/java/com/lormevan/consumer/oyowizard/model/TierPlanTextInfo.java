/*
 * TierPlanInfo row whose data is a list of strings. The list is parceled after the base fields
 * that super writes.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class TierPlanTextInfo extends TierPlanInfo {

    public List<String> data;

    public TierPlanTextInfo(Parcel in) {
        super(in);
        data = new ArrayList<>();
        // readStringList fills the list created just above, so data is never null after
        // unparceling. The base fields must already have been consumed by super(in).
        in.readStringList(data);
    }

    public List<String> getValues() {
        return data;
    }

    public void setValues(List<String> data) {
        this.data = data;
    }

    public static final Creator<TierPlanTextInfo> CREATOR = new Creator<TierPlanTextInfo>() {
        @Override
        public TierPlanTextInfo createFromParcel(Parcel in) {
            return new TierPlanTextInfo(in);
        }

        @Override
        public TierPlanTextInfo[] newArray(int size) {
            return new TierPlanTextInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(data);
    }
}
