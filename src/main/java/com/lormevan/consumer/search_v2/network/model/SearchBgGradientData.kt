/*
 * Holds a background gradient's start and end colour strings, as read from JSON, and parcels them.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class SearchBgGradientData(
    @SerializedName("end_color") val endColor: String?,
    @SerializedName("start_color") val startColor: String?
) : BaseModel(), Parcelable {

    /**
     * Parcel strings carry their own null, so no flag is needed, but endColor comes before
     * startColor, the reverse of the name order, and both directions must keep it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endColor)
        parcel.writeString(startColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchBgGradientData> {
        override fun createFromParcel(parcel: Parcel): SearchBgGradientData {
            return SearchBgGradientData(parcel)
        }

        override fun newArray(size: Int): Array<SearchBgGradientData?> {
            return arrayOfNulls(size)
        }
    }

}
