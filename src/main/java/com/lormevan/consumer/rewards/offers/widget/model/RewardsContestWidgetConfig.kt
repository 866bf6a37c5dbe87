/*
 * Wraps optional contest details, read from the JSON key "data" into the property
 * contextWidgetModel, as a widget config of type "contest_banner" and number 184 that can cross a
 * Parcel.
 */
package com.lormevan.consumer.rewards.offers.widget.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.referral.milestone.widgets.model.BaseReferralWidgetConfig
import com.lormevan.consumer.rewards.offers.model.ContestDetailsModel

data class RewardsContestWidgetConfig(
    @SerializedName("data")
    val contextWidgetModel: ContestDetailsModel? = null
) : BaseReferralWidgetConfig() {

    override fun getType() = "contest_banner"

    override fun getTypeInt() = 184

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // A 0 flag marks null. Otherwise the details follow through their own writeToParcel
            // with no class name, which is why the reader calls ContestDetailsModel.CREATOR
            // directly and treats any non-zero flag as present.
            if (contextWidgetModel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                contextWidgetModel.writeToParcel(this, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardsContestWidgetConfig> {
            override fun createFromParcel(`in`: Parcel) = RewardsContestWidgetConfig(
                when (`in`.readInt()) {
                    0 -> null
                    else -> ContestDetailsModel.CREATOR.createFromParcel(`in`)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<RewardsContestWidgetConfig>(size)
        }
    }
}
