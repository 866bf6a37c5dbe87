/*
 * Carries the server's hotel availability flag across Android parcels, keeping null distinct from
 * false.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class HotelAvailabilityResponse(

    @SerializedName("is_available")
    val isHotelAvailable: Boolean? = true

) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence int comes first so a null flag survives the round trip; createFromParcel
        // reads the same two ints in this order.
        parcel.writeInt(if (isHotelAvailable != null) 1 else 0)
        if (isHotelAvailable != null) {
            parcel.writeInt(if (isHotelAvailable!!) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelAvailabilityResponse> {
            override fun createFromParcel(parcel: Parcel): HotelAvailabilityResponse {
                // Example: ints 1 then 0 give false, while a lone 0 gives null.
                val booleanOrNull = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                return HotelAvailabilityResponse(booleanOrNull)
            }

            override fun newArray(size: Int): Array<HotelAvailabilityResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
