/*
 * Holds a longitude and latitude, either of which may be null, and passes them through an Android
 * Parcel. Each coordinate is written as a presence flag followed by the double, and the Creator
 * reads longitude first and then latitude, in the same order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelLocation(@SerializedName("longitude") val long: Double?,
                         @SerializedName("latitude") val lat: Double?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present coordinate gets flag 1 and then its value, and a null gets a lone 0. For
        // example, (null, 12.5) writes 0, 1, 12.5.
        if (this.long != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.long)
        } else {
            parcel.writeInt(0)
        }
        if (this.lat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.lat)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0


    class Creator : Parcelable.Creator<HotelLocation> {
        /**
         * Kotlin evaluates arguments left to right, so the first flagged double read becomes long
         * and the second becomes lat.
         */
        override fun createFromParcel(parcel: Parcel): HotelLocation = HotelLocation(
            (if (parcel.readInt() != 0) parcel.readDouble() else null),
            (if (parcel.readInt() != 0) parcel.readDouble() else null)
        )

        override fun newArray(size: Int): Array<HotelLocation?> = arrayOfNulls(size)
    }
    companion object {
        /**
         * Android finds this creator through the static CREATOR field.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
