/*
 * Widget config of type "milestone_widget" that carries AchievementDetails. It has only the Parcel
 * constructor, so instances are built from a Parcel, normally through CREATOR. The data field is
 * read after the base fields to mirror writeToParcel.
 */
package com.lormevan.consumer.referral.milestone.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.referral.milestone.model.AchievementDetails;

public class ReferralMilestoneWidgetConfig extends BaseReferralWidgetConfig implements Parcelable {

    public AchievementDetails data;

    public ReferralMilestoneWidgetConfig(Parcel in) {
        super(in);
        // The class loader lets readParcelable find AchievementDetails' creator. This read must
        // stay after super(in) to match the write order.
        this.data = in.readParcelable(AchievementDetails.class.getClassLoader());
    }

    public AchievementDetails getData() {
        return data;
    }

    public void setData(AchievementDetails data) {
        this.data = data;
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

    public static final Parcelable.Creator<ReferralMilestoneWidgetConfig> CREATOR = new Parcelable.Creator<ReferralMilestoneWidgetConfig>() {
        @Override
        public ReferralMilestoneWidgetConfig createFromParcel(Parcel source) {
            return new ReferralMilestoneWidgetConfig(source);
        }

        @Override
        public ReferralMilestoneWidgetConfig[] newArray(int size) {
            return new ReferralMilestoneWidgetConfig[size];
        }
    };

    /**
     * "milestone_widget" and 147 are this config's type keys among the referral widgets.
     */
    @Override
    public String getType() {
        return "milestone_widget";
    }

    @Override
    public int getTypeInt() {
        return 147;
    }
}
