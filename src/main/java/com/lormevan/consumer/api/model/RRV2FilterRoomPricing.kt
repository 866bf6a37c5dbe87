/*
 * Holds max and min values from JSON as strings and parcels them. Nothing here parses or compares
 * them, so their text is passed through unchanged.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class RRV2FilterRoomPricing(
    @SerializedName("max")
    val max: String? = null,
    @SerializedName("min")
    val min: String? = null

) : BaseModel(), Parcelable {
    /**
     * max is written before min, matching constructor order. createFromParcel passes its two reads
     * positionally, so both sides must keep that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(max)
        parcel.writeString(min)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RRV2FilterRoomPricing> {
        override fun createFromParcel(parcel: Parcel): RRV2FilterRoomPricing {
            return RRV2FilterRoomPricing(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RRV2FilterRoomPricing?> {
            return arrayOfNulls(size)
        }
    }
}
