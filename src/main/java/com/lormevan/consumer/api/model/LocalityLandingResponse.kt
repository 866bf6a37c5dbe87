/*
 * Wraps the optional data object of a locality landing response and makes it parcelable.
 * writeToParcel emits 0 for null, or 1 followed by the data's own fields. The parcel constructor
 * mirrors this by calling LocalityLandingResponseData.CREATOR directly after reading the flag.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class LocalityLandingResponse(
    @SerializedName("data")
    val data: LocalityLandingResponseData?
) : BaseModel(), Parcelable {
    companion object CREATOR : Parcelable.Creator<LocalityLandingResponse> {
        override fun createFromParcel(parcel: Parcel): LocalityLandingResponse {
            return LocalityLandingResponse(parcel)
        }

        override fun newArray(size: Int): Array<LocalityLandingResponse?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else LocalityLandingResponseData.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The data is written inline without a class name. Changing this to
                // writeParcelable would desynchronise the direct CREATOR call on the read side.
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
