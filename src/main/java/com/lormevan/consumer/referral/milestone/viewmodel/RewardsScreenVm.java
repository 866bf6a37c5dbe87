/*
 * Holds the data for a rewards screen, a list of reward categories plus one RewardsCategoryData,
 * and carries both through a Parcel. writeToParcel and the Parcel constructor must keep the same
 * order, list first and then data, because a Parcel is read back in the order it was written.
 * CREATOR sends Android's unparcelling to that constructor.
 */
package com.lormevan.consumer.referral.milestone.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.referral.milestone.model.RewardsCategory;
import com.lormevan.consumer.referral.milestone.model.RewardsCategoryData;

import java.util.List;

public class RewardsScreenVm extends BaseModel implements Parcelable {

    public final List<RewardsCategory> rewardsCategoryList;
    public final RewardsCategoryData rewardsCategoryData;

    public RewardsScreenVm(List<RewardsCategory> rewardsCategoryList, RewardsCategoryData rewardsCategoryData) {
        this.rewardsCategoryList = rewardsCategoryList;
        this.rewardsCategoryData = rewardsCategoryData;
    }

    public RewardsCategoryData getRewardsCategoryData() {
        return rewardsCategoryData;
    }

    public List<RewardsCategory> getRewardsCategoryList() {
        return rewardsCategoryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null, so a missing list stays missing after the round trip.
        dest.writeTypedList(this.rewardsCategoryList);
        dest.writeParcelable(this.rewardsCategoryData, flags);
    }

    public RewardsScreenVm(Parcel in) {
        // Rebuilds each element through RewardsCategory.CREATOR into a new ArrayList.
        this.rewardsCategoryList = in.createTypedArrayList(RewardsCategory.CREATOR);
        // The class loader lets readParcelable find RewardsCategoryData's creator.
        this.rewardsCategoryData = in.readParcelable(RewardsCategoryData.class.getClassLoader());
    }

    public static final Parcelable.Creator<RewardsScreenVm> CREATOR = new Parcelable.Creator<RewardsScreenVm>() {
        @Override
        public RewardsScreenVm createFromParcel(Parcel source) {
            return new RewardsScreenVm(source);
        }

        @Override
        public RewardsScreenVm[] newArray(int size) {
            return new RewardsScreenVm[size];
        }
    };
}
