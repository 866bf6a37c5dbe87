/*
 * Holds the view-side parts of a referral summary widget: an optional banner, an optional list of
 * reward-state view models and an optional share config. It reports the same type string and
 * number as ReferralSummaryWidgetConfig. It has no Gson annotations and no defaults, so every
 * field must be passed to the constructor. writeToParcel and CREATOR must handle the fields in the
 * same order: banner, then list, then share config.
 */
package com.lormevan.consumer.rewards.offers.widget.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.referral.milestone.widgets.model.BaseReferralWidgetConfig
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralFullImageConfig
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralShareAppConfig
import com.lormevan.consumer.rewards.offers.viewmodel.BaseRewardStateVM

data class ReferralSummaryWidgetVmConfig(
    val bannerConfig: ReferralFullImageConfig?,
    val referralMilestoneStateConfigs: List<BaseRewardStateVM>?,
    val shareAppConfig: ReferralShareAppConfig?
) : BaseReferralWidgetConfig() {

    override fun getType() = "referral_summary"

    override fun getTypeInt() = 185

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The banner is written as a 0/1 flag followed by its own fields, with no class name,
            // so the reader must rebuild it through ReferralFullImageConfig.CREATOR.
            if (bannerConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bannerConfig.writeToParcel(this, flags)
            }
            // The list is written as a presence flag, then its size, then each element with its
            // class name, so for two items the parcel holds 1, 2 and then two parcelables. An
            // empty list writes 1 and 0 and reads back as an empty list, not as null.
            if (referralMilestoneStateConfigs == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(referralMilestoneStateConfigs.size)
                referralMilestoneStateConfigs.forEach {
                    writeParcelable(it, flags)
                }
            }
            writeParcelable(shareAppConfig, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralSummaryWidgetVmConfig> {
            override fun createFromParcel(`in`: Parcel): ReferralSummaryWidgetVmConfig {
                return ReferralSummaryWidgetVmConfig(
                    when (`in`.readInt()) {
                        0 -> null
                        else -> ReferralFullImageConfig.CREATOR.createFromParcel(`in`)
                    },
                    when (`in`.readInt()) {
                        0 -> null
                        else -> {
                            val count = `in`.readInt()
                            ArrayList<BaseRewardStateVM>(count).apply {
                                for (i in 0 until count) {
                                    add(`in`.readParcelable(
                                        ReferralSummaryWidgetVmConfig::class.java.classLoader
                                    ))
                                }
                            }
                        }
                    },
                    `in`.readParcelable(ReferralSummaryWidgetVmConfig::class.java.classLoader)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ReferralSummaryWidgetVmConfig>(size)
        }
    }
}
