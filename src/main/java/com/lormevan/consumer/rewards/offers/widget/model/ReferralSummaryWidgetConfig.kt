/*
 * Wraps an optional summary data model, read from the JSON key "data", as a widget config of type
 * "referral_summary" and number 185 that can cross a Parcel. The model sits behind an int flag and
 * is written by its own writeToParcel, so no class name goes into the parcel.
 */
package com.lormevan.consumer.rewards.offers.widget.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.referral.milestone.widgets.model.BaseReferralWidgetConfig
import com.lormevan.consumer.rewards.offers.model.ReferralSummaryDataModel

data class ReferralSummaryWidgetConfig(
    @SerializedName("data")
    val data: ReferralSummaryDataModel? = null
) : BaseReferralWidgetConfig() {

    override fun getType() = "referral_summary"

    override fun getTypeInt() = 185

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                data.writeToParcel(this, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralSummaryWidgetConfig> {
            override fun createFromParcel(`in`: Parcel) = ReferralSummaryWidgetConfig(
                when (`in`.readInt()) {
                    0 -> null
                    else -> ReferralSummaryDataModel.CREATOR.createFromParcel(`in`)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<ReferralSummaryWidgetConfig>(size)
        }
    }
}
