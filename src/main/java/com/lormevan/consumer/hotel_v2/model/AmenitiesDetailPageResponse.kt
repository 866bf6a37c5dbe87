/*
 * Models an amenities detail response, a nullable data model plus a nullable status, and flattens
 * it into an Android Parcel. writeToParcel emits each field as an int presence flag (0 for null, 1
 * for present) followed by the value. createFromParcel reads the flags and values back in that
 * same order, so the two methods must change together.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

data class AmenitiesDetailPageResponse(
        val data: AmenitiesDetailDataModel?,
        val status: Int?): Parcelable {
    companion object CREATOR : Parcelable.Creator<AmenitiesDetailPageResponse> {
        override fun createFromParcel(parcel: Parcel): AmenitiesDetailPageResponse {
            // Constructor arguments are evaluated left to right, so data's flag and body are read
            // before status's flag; the ints 0, 1, 200 rebuild data as null and status as 200.
            return AmenitiesDetailPageResponse(
                (
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            AmenitiesDetailDataModel.CREATOR.createFromParcel(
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

        override fun newArray(size: Int): Array<AmenitiesDetailPageResponse?> {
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
