/*
 * Parcelable wrapper that pairs a nullable AmenitiesDetailData with a nullable status code, laid
 * out the same way as the older response type. For each field, writeToParcel puts 0 for null, or 1
 * followed by the value, and CREATOR reads them back in that order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

data class AmenitiesDetailPageResponseV2(
        val data: AmenitiesDetailData?,
        val status: Int?):Parcelable {
    companion object CREATOR : Parcelable.Creator<AmenitiesDetailPageResponseV2> {
        override fun createFromParcel(parcel: Parcel): AmenitiesDetailPageResponseV2 {
            return AmenitiesDetailPageResponseV2(
                (
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The nested reader must consume exactly what data.writeToParcel
                            // wrote; otherwise the status flag read next comes from the wrong
                            // position.
                            AmenitiesDetailData.CREATOR.createFromParcel(
                                    parcel
                            )
                        }
                        ),
                (
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                        )
            )
        }

        override fun newArray(size: Int): Array<AmenitiesDetailPageResponseV2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes inline right after its flag, with no length prefix.
            data.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }
}
