/*
 * Defines a Gson-mapped widget config that holds an optional label and an optional achievement,
 * reports type "milestone_state" and number 186 to its base class, and copies both fields through
 * a Parcel. The CREATOR reads the fields back in the order writeToParcel writes them: the label
 * string first, then the achievement as a parcelable.
 */
package com.lormevan.consumer.rewards.offers.widget.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.referral.milestone.model.AchievementInfo
import com.lormevan.consumer.referral.milestone.widgets.model.BaseReferralWidgetConfig

data class ReferralMilestoneStateConfig(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("achievement")
    val achievement: AchievementInfo? = null
) : BaseReferralWidgetConfig() {

    override fun getType() = "milestone_state"

    override fun getTypeInt() = 186

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(label)
            // writeParcelable also writes the class name, or a null marker when the value is null,
            // so a null achievement comes back as null.
            writeParcelable(achievement, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralMilestoneStateConfig> {
            override fun createFromParcel(`in`: Parcel) = ReferralMilestoneStateConfig(
                `in`.readString(),
                `in`.readParcelable(ReferralMilestoneStateConfig::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<ReferralMilestoneStateConfig>(size)
        }
    }
}
