/*
 * Holds paging and filter parameters for a rewards request (category, next page, meta, contest and
 * the chosen filters) and passes them through a Parcel.
 */
package com.lormevan.consumer.referral.milestone.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

data class RewardsApiConfig(
        val categoryId: String? = null,
        val nextPage: Int? = 0,
        val apiMeta: String? = null,
        val contestId: String? = null,
        val selectedFilter: List<String>? = null
) : BaseModel(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        if (nextPage != null) {
            parcel.writeInt(1)
            parcel.writeInt(nextPage)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(apiMeta)
        parcel.writeString(contestId)
        parcel.writeStringList(selectedFilter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsApiConfig> {
        override fun createFromParcel(parcel: Parcel): RewardsApiConfig {
            return RewardsApiConfig(parcel)
        }

        override fun newArray(size: Int): Array<RewardsApiConfig?> {
            return arrayOfNulls(size)
        }
    }
}
