/*
 * Describes one amenity: a title, an optional icon code and whether the title is struck off. Each
 * field is parcelled so that a null comes back as null after the round trip.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelAmenityTag(
    @SerializedName("title")
    val title: String?,
    @SerializedName("icon_code")
    val iconCode: Int?,
    @SerializedName("strike_off")
    val strikeOffTitle: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Nullable ints and booleans get no parcel encoding of their own here, so each one is
        // written as a flag of 1 followed by the value, or as a single 0 for null.
        if (iconCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        } else {
            parcel.writeInt(0)
        }
        if (strikeOffTitle != null) {
            parcel.writeInt(1)
            // The boolean is stored as int 1 or 0, and the reader takes any non-zero value as
            // true. For example, strikeOffTitle = true writes 1, 1 and reads back true, while null
            // writes a single 0 and reads back null, not the default false.
            parcel.writeInt(if (strikeOffTitle) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelAmenityTag> {
        override fun createFromParcel(parcel: Parcel): HotelAmenityTag {
            val title = parcel.readString()
            val iconCode = if (parcel.readInt() !== 0) {
                parcel.readInt()
            } else null
            val strikeOffTitle = if (parcel.readInt() !== 0) {
                parcel.readInt() != 0
            } else null
            return HotelAmenityTag(title, iconCode, strikeOffTitle)
        }

        override fun newArray(size: Int): Array<HotelAmenityTag?> {
            return arrayOfNulls(size)
        }
    }
}
