/*
 * Carries one applied filter's key, id and display text, with Parcelable support written by hand.
 */
package com.lormevan.consumer.search_v2.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class AppliedFilterData(
        val key: String?,
        val id: String?,
        val displayText: String?,
) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes key, id, then displayText. createFromParcel reads them back in that same order, and
     * null strings survive the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(id)
        out.writeString(displayText)
    }

    companion object CREATOR : Parcelable.Creator<AppliedFilterData> {
        override fun createFromParcel(parcel: Parcel): AppliedFilterData {
            return AppliedFilterData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppliedFilterData?> {
            return arrayOfNulls(size)
        }
    }
}
