/*
 * Widget config of type "rewards_header" that carries RewardsBannerInfo on top of the shared
 * referral fields. It has a getter but no setter, so data is set when the config is read from a
 * Parcel or by assigning the public field. The Parcel path handles data after the base fields.
 */
package com.lormevan.consumer.referral.milestone.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.referral.milestone.model.RewardsBannerInfo;

public class RewardsHeaderConfig extends BaseReferralWidgetConfig implements Parcelable {

    public RewardsBannerInfo data;

    public RewardsHeaderConfig(Parcel in) {
        super(in);
        // Reads data after super(in), matching the order in writeToParcel.
        this.data = in.readParcelable(RewardsBannerInfo.class.getClassLoader());
    }

    public RewardsBannerInfo getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RewardsHeaderConfig> CREATOR = new Parcelable.Creator<RewardsHeaderConfig>() {
        @Override
        public RewardsHeaderConfig createFromParcel(Parcel source) {
            return new RewardsHeaderConfig(source);
        }

        @Override
        public RewardsHeaderConfig[] newArray(int size) {
            return new RewardsHeaderConfig[size];
        }
    };

    /**
     * "rewards_header" and 140 are this config's type keys, distinct from the sibling configs.
     */
    @Override
    public String getType() {
        return "rewards_header";
    }

    @Override
    public int getTypeInt() {
        return 140;
    }
}
