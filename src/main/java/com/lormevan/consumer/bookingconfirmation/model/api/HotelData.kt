/*
 * Holds a hotel's title and optional latitude and longitude and moves them through a Parcel. The
 * title goes as a plain string. Each coordinate is written as an int flag followed by the double
 * only when present. This lets a missing coordinate come back as null instead of 0.0.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelData(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("lat")
    val latitude: Double? = null,

    @SerializedName("lng")
    val longitude: Double? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // A present latitude writes 1 and then the double. Null writes only 0.
        if (latitude != null) {
            out.writeInt(1)
            out.writeDouble(latitude!!)
        } else {
            out.writeInt(0)
        }
        if (longitude != null) {
            out.writeInt(1)
            out.writeDouble(longitude!!)
        } else {
            out.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HotelData> = object : Parcelable.Creator<HotelData> {

            override fun createFromParcel(`in`: Parcel): HotelData {
                return HotelData(
                    `in`.readString(),
                    (if (`in`.readInt() != 0) `in`.readDouble() else null) as Double?,
                    (if (`in`.readInt() != 0) `in`.readDouble() else null) as Double?
                )
            }

            override fun newArray(size: Int): Array<HotelData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
