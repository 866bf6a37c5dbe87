/*
 * Holds the referral rewards widget settings (title, data source name, image URL and the nested
 * reward list) and moves them through an Android Parcel. writeToParcel writes the three strings
 * and then a presence flag for the list. CREATOR reads them back in that same order, so the two
 * must change together.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

import com.google.gson.annotations.SerializedName

data class ReferralRewardConfig(
        @SerializedName("title") val title: String? = null,
        @SerializedName("data_source") val dataSource:String? = null,
        @SerializedName("image_url") val imageUrl:String? = null,
        @SerializedName("data") val data: ReferralRewardsList? = null
) : OyoWidgetConfig(), Parcelable {
    /**
     * Fixed string key for this config; getTypeInt returns the matching fixed integer.
     */
    override fun getType(): String {
        return "referral_rewards"
    }

    override fun getTypeInt(): Int {
        return 215
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(dataSource)
        parcel.writeString(imageUrl)
        // 1 marks a present value, 0 a null one
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReferralRewardConfig> {
        override fun createFromParcel(parcel: Parcel): ReferralRewardConfig {
            // Arguments are evaluated left to right, matching the write order. The flag int is
            // read before the list, so a 0 yields null without consuming any list data.
            return ReferralRewardConfig(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) ReferralRewardsList.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<ReferralRewardConfig?> {
            return arrayOfNulls(size)
        }
    }
}
