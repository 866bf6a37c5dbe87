/*
 * Wraps the list of reward entries and parcels it as a flag for the list, its size, and then a
 * flag per element followed by that element's own fields. CREATOR reverses this exactly, so a null
 * list, an empty list and null elements each survive a round trip distinctly.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReferralRewardsList(
        @SerializedName("content_list") val contentList: List<RewardInfo?>? = mutableListOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list and each element are preceded by 1 when present, 0 when null
        val contentList = this.contentList
        if (contentList != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentList.size)
            for (rewardInfo in contentList) {
                if (rewardInfo != null) {
                    parcel.writeInt(1)
                    rewardInfo.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralRewardsList> {
        override fun createFromParcel(parcel: Parcel): ReferralRewardsList {
            var list: ArrayList<RewardInfo?>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                // Example: written ints 1, 2, 1, <first item>, 0 rebuild a two-item list whose
                // second entry is null. A count of 0 gives an empty list, not null.
                list = ArrayList(size)
                while (size != 0) {
                    list.add(if (parcel.readInt() != 0) RewardInfo.CREATOR.createFromParcel(parcel) else null)
                    size--
                }
            }
            return ReferralRewardsList(list)
        }

        override fun newArray(size: Int): Array<ReferralRewardsList?> {
            return arrayOfNulls(size)
        }
    }
}
