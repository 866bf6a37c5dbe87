/*
 * Holds a few optional booking and hotel facts and moves them across Android parcels. Each
 * nullable primitive is written as a presence flag followed by its value, so null survives the
 * round trip. createFromParcel must read the fields in exactly the order writeToParcel wrote them.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookingInfoShareData(
    @SerializedName("is_checked_in")
    val isCheckedIn: Boolean? = null,
    @SerializedName("hotel_id")
    val hotelId: Int? = null,
    @SerializedName("hotel_name")
    val hotelName: String? = null,
    @SerializedName("hotel_city")
    val hotelCity: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A set Boolean takes two ints, 1 and then 1 or 0, while null takes a single 0; for
        // example, false is written as 1,0 and read back as false.
        if (isCheckedIn != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isCheckedIn) 1 else 0)
        } else
            parcel.writeInt(0)
        if (hotelId != null) {
            parcel.writeInt(1)
            parcel.writeInt(hotelId)
        } else
            parcel.writeInt(0)
        // The strings need no flag, because writeString already records null.
        parcel.writeString(hotelName)
        parcel.writeString(hotelCity)
    }

    companion object CREATOR : Parcelable.Creator<BookingInfoShareData> {
        override fun createFromParcel(parcel: Parcel): BookingInfoShareData {
            return BookingInfoShareData(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BookingInfoShareData?> {
            return arrayOfNulls(size)
        }
    }
}
