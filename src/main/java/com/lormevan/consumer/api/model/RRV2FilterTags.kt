/*
 * Holds list and method strings read from JSON and parcels them as two strings in a row.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class RRV2FilterTags(
    @SerializedName("list")
    val list: String? = null,
    @SerializedName("method")
    val method: String? = null

) : BaseModel(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(list)
        parcel.writeString(method)
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RRV2FilterTags> {
        override fun createFromParcel(parcel: Parcel): RRV2FilterTags {
            // The first read fills list and the second fills method, mirroring the order used in
            // writeToParcel.
            return RRV2FilterTags(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RRV2FilterTags?> {
            return arrayOfNulls(size)
        }
    }
}
