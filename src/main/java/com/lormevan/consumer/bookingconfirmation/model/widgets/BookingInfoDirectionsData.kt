/*
 * Carries a directions string and an optional hotel latitude and longitude, and parcels them. The
 * string is written directly with writeString, which accepts null. Each Double gets a 0/1 flag
 * before its value because a primitive double has no null.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookingInfoDirectionsData(
    @SerializedName("hotel_directions") val directions: String? = null,
    @SerializedName("hotel_lat") val lat: Double? = null,
    @SerializedName("hotel_lon") val lon: Double? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(directions)
        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat)
        }
        if (lon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lon)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingInfoDirectionsData> = object :
            Parcelable.Creator<BookingInfoDirectionsData> {
            override fun createFromParcel(parcel: Parcel): BookingInfoDirectionsData {
                return BookingInfoDirectionsData(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<BookingInfoDirectionsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
