/*
 * Widget config of type "share_app_action" that adds ReferralShareAppData to the shared referral
 * fields. It also has a no-argument constructor, so it can be built empty and filled through
 * setData. The Parcel path writes and reads data after the base fields.
 */
package com.lormevan.consumer.referral.milestone.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.referral.milestone.model.ReferralShareAppData;

public class ReferralShareAppConfig extends BaseReferralWidgetConfig implements Parcelable {

    public ReferralShareAppData data;

    /**
     * Leaves data and the inherited fields at their defaults until they are set.
     */
    public ReferralShareAppConfig() {
    }

    public ReferralShareAppData getData() {
        return data;
    }

    public void setData(ReferralShareAppData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public ReferralShareAppConfig(Parcel in) {
        super(in);
        // Reads data after super(in), in the same place writeToParcel wrote it.
        this.data = in.readParcelable(ReferralShareAppData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReferralShareAppConfig> CREATOR = new Parcelable.Creator<ReferralShareAppConfig>() {
        @Override
        public ReferralShareAppConfig createFromParcel(Parcel source) {
            return new ReferralShareAppConfig(source);
        }

        @Override
        public ReferralShareAppConfig[] newArray(int size) {
            return new ReferralShareAppConfig[size];
        }
    };

    /**
     * "share_app_action" and 144 are this config's type keys, distinct from the sibling configs.
     */
    @Override
    public String getType() {
        return "share_app_action";
    }

    @Override
    public int getTypeInt() {
        return 144;
    }
}
