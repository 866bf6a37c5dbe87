/*
 * Wraps the optional CTA read from the cta field and parcels it behind a one-int presence flag.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.hotel_v2.model.common.CTA

import com.google.gson.annotations.SerializedName

data class HotelAmenitiesFooterData(
    @SerializedName("cta")
    val cta: CTA?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cta != null) {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelAmenitiesFooterData> {
        override fun createFromParcel(parcel: Parcel): HotelAmenitiesFooterData {
            // Only a non-zero flag leads to reading CTA fields. Flag 0 means nothing else in the
            // parcel belongs to this object, so the next read starts right after it.
            val cta = if (parcel.readInt() !== 0) {
                CTA.CREATOR.createFromParcel(parcel)
            } else null
            return HotelAmenitiesFooterData(cta)
        }

        override fun newArray(size: Int): Array<HotelAmenitiesFooterData?> {
            return arrayOfNulls(size)
        }
    }
}
