/*
 * Holds the amenity tags found under content_list. It parcels the list by writing each
 * HotelAmenityTag inline through that tag's own writeToParcel, not through writeParcelable, so no
 * class name is written before each tag.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelAmenitiesData(
    @SerializedName("content_list")
    val amenities: ArrayList<HotelAmenityTag>?,
    @SerializedName("footer_data")
    var footerData: HotelAmenitiesFooterData? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is a presence flag, then the size, then the tags. createFromParcel reads the
        // size first, sizes the list to it and loops that many times; a size of 0 gives an empty
        // list, not null.
        if (amenities != null) {
            parcel.writeInt(1)
            parcel.writeInt(amenities.size)
            amenities.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(footerData, flags)
    }

    companion object CREATOR : Parcelable.Creator<HotelAmenitiesData> {
        override fun createFromParcel(parcel: Parcel): HotelAmenitiesData {
            val amenities = if (parcel.readInt() !== 0) {
                val amenityCount = parcel.readInt()
                val amenitiesArray = ArrayList<HotelAmenityTag>(amenityCount)
                repeat(amenityCount) {
                    val amenity = HotelAmenityTag.createFromParcel(parcel)
                    amenitiesArray.add(amenity)
                }
                amenitiesArray
            } else null
            return HotelAmenitiesData(amenities,
                    parcel.readParcelable(HotelAmenitiesFooterData::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<HotelAmenitiesData?> {
            return arrayOfNulls(size)
        }
    }
}
