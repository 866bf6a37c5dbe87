/*
 * Parcels a hotel id and an optional deal id by using an int flag to mark whether the deal id is
 * present.
 */
package com.lormevan.consumer.search.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

/**
 * A hotel id with an optional deal id, kept for a hotel last viewed in the listing.
 * */
data class LastViewedListingHotel(val hotelId: Int, var dealId: Int? = null) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hotelId)
        // The flag lets null round-trip: hotelId 42 with dealId 7 writes 42, 1, 7, while a null
        // dealId writes only 42, 0.
        parcel.writeInt(if (dealId != null) 1 else 0)
        dealId?.let {
            parcel.writeInt(it)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LastViewedListingHotel> {
        override fun createFromParcel(parcel: Parcel) = LastViewedListingHotel(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<LastViewedListingHotel?>(size)
    }

}
