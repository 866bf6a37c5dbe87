/*
 * Holds room and guest limits that Gson fills from snake_case JSON keys, and flattens them into a
 * Parcel. Each nullable field is written as a presence flag, 1 or 0, followed by the value only
 * when it is present. CREATOR reads each flag first to decide whether a value follows, so both
 * sides must keep the same field order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelDateGuestConfig(
    @SerializedName("min_rooms") val minRoom: Int? = null,
    @SerializedName("max_rooms") val maxRooms: Int? = null,
    @SerializedName("max_guest") val maxGuestPerRoom: Int? = null,
    @SerializedName("min_guest") val minGuestPerRoom: Int? = null,
    @SerializedName("max_allowed_occupancy") val maximumAllowedOccupancy: Int? = null,
    @SerializedName("min_max_restriction_available") val isMinMaxRestrictionAvailable: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Writes flag 1 and then the value, so minRoom = 2 becomes 1, 2. A null writes only the
        // single 0 below, so an absent field takes one int instead of two.
        minRoom?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }
        if (minRoom == null) parcel.writeInt(0)

        maxRooms?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }
        if (maxRooms == null) parcel.writeInt(0)

        maxGuestPerRoom?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }
        if (maxGuestPerRoom == null) parcel.writeInt(0)

        minGuestPerRoom?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }
        if (minGuestPerRoom == null) parcel.writeInt(0)

        maximumAllowedOccupancy?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }
        if (maximumAllowedOccupancy == null) parcel.writeInt(0)

        // The Boolean goes in as an int after its flag, 1 for true and 0 for false.
        isMinMaxRestrictionAvailable?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }
        if (isMinMaxRestrictionAvailable == null) parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelDateGuestConfig> {
            override fun createFromParcel(parcel: Parcel): HotelDateGuestConfig {
                // Kotlin evaluates arguments left to right, so each flag read is followed directly
                // by its value read. The last entry turns the stored int back into a Boolean with
                // != 0.
                return HotelDateGuestConfig(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<HotelDateGuestConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
