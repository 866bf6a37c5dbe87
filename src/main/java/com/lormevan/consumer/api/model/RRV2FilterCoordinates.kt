/*
 * Keeps latitude and longitude as raw strings from JSON, with no numeric parsing or range check,
 * and moves them through a Parcel as two strings.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class RRV2FilterCoordinates(
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null

) : BaseModel(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RRV2FilterCoordinates> {
        override fun createFromParcel(parcel: Parcel): RRV2FilterCoordinates {
            // The first string read becomes latitude and the second becomes longitude, matching
            // the write order in writeToParcel. A null written for either one comes back as null.
            return RRV2FilterCoordinates(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RRV2FilterCoordinates?> {
            return arrayOfNulls(size)
        }
    }
}
