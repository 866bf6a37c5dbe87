/*
 * Maps a label and an icon link from JSON into a widget config of type "reward_info" and number
 * 187, and copies both strings through a Parcel.
 */
package com.lormevan.consumer.rewards.offers.widget.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.referral.milestone.widgets.model.BaseReferralWidgetConfig

data class RewardInfoConfig(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("ic_link")
    val iconLink: String? = null
) : BaseReferralWidgetConfig() {

    override fun getType() = "reward_info"

    override fun getTypeInt() = 187

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(label)
            writeString(iconLink)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardInfoConfig> {
            // The strings are read by position, so swapping the two writeString calls would swap
            // the label and the icon link on the receiving side.
            override fun createFromParcel(`in`: Parcel) = RewardInfoConfig(
                `in`.readString(),
                `in`.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<RewardInfoConfig>(size)
        }
    }
}
