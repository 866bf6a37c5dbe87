/*
 * Wraps a ReferralMilestoneStateConfig as a reward state item, using the milestone type from
 * BaseRewardStateVM.ViewTypes where RewardsInfoStateVM uses the info type. Parcelling is handed to the
 * config.
 */
package com.lormevan.consumer.rewards.offers.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.rewards.offers.widget.model.ReferralMilestoneStateConfig

data class RewardsRefMilestoneStateVM(val config: ReferralMilestoneStateConfig):
        BaseRewardStateVM() {
    override fun getType(): Int {
        return BaseRewardStateVM.ViewTypes.instance.getMilestoneType()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the config is written, so the stream layout is whatever
        // ReferralMilestoneStateConfig writes: a label string, then the achievement parcelable.
        config.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<RewardsRefMilestoneStateVM> {
        override fun createFromParcel(source: Parcel): RewardsRefMilestoneStateVM {
            return RewardsRefMilestoneStateVM(ReferralMilestoneStateConfig.CREATOR.createFromParcel(source))
        }

        override fun newArray(size: Int): Array<RewardsRefMilestoneStateVM?> {
            return arrayOfNulls(size)
        }
    }
}
