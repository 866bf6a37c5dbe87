/*
 * Carries a hotel's name, city and category between Android components as a Parcelable.
 * writeToParcel writes the three nullable strings in a fixed order, and CREATOR reads them back in
 * that same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

data class HotelDataForAmenityPage(
    val hotelName: String?,
    val city: String?,
    val category: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hotelName)
        parcel.writeString(city)
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelDataForAmenityPage> {
            // Reads the strings in the order writeToParcel wrote them. Reordering only one side
            // would silently swap the field values.
            override fun createFromParcel(parcel: Parcel): HotelDataForAmenityPage {
                return HotelDataForAmenityPage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HotelDataForAmenityPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
