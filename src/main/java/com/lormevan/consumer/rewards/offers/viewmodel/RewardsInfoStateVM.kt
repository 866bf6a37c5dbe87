/*
 * Wraps a RewardInfoConfig as a reward state item whose type id comes from
 * BaseRewardStateVM.ViewTypes. Parcelling is handed entirely to the wrapped config.
 */
package com.lormevan.consumer.rewards.offers.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.rewards.offers.widget.model.RewardInfoConfig

data class RewardsInfoStateVM(val config: RewardInfoConfig) : BaseRewardStateVM() {
    override fun getType(): Int {
        return BaseRewardStateVM.ViewTypes.instance.getInfoType()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes no header of its own, so the parcel holds only the config's bytes and
        // createFromParcel can pass the parcel straight to RewardInfoConfig.CREATOR.
        config.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<RewardsInfoStateVM> {
        override fun createFromParcel(source: Parcel): RewardsInfoStateVM {
            return RewardsInfoStateVM(RewardInfoConfig.CREATOR.createFromParcel(source))
        }

        override fun newArray(size: Int): Array<RewardsInfoStateVM?> {
            return arrayOfNulls(size)
        }

    }
}
