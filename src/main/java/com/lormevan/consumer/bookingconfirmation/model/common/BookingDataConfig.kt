/*
 * Holds mutable booking settings, most of them with defaults, and parcels them as a fixed sequence
 * of strings and ints that CREATOR reads back in the same order. A non-null Boolean becomes a
 * single 1 or 0, while each nullable field first writes a presence int so that null comes back as
 * null.
 */
package com.lormevan.consumer.bookingconfirmation.model.common

import android.os.Parcel
import android.os.Parcelable

data class BookingDataConfig constructor(var invoiceNumber: String? = null,
                                         var displayMode: String? = null,
                                         var isInBackStack: Boolean = true,
                                         var toModifyBooking: Boolean = false,
                                         var hasLocationPermission: Boolean = false,
                                         var searchRequestId: String? = null,
                                         var searchHotelPosition: Int? = null,
                                         var isNewBooking: Boolean? = false) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(invoiceNumber)
        writeString(displayMode)
        // Each plain Boolean takes one int, 1 for true and 0 for false, and reading treats any
        // non-zero int as true.
        writeInt(if (isInBackStack) 1 else 0)
        writeInt(if (toModifyBooking) 1 else 0)
        writeInt(if (hasLocationPermission) 1 else 0)
        writeString(searchRequestId)
        // A null position writes only 0, while position 5 writes 1 and then 5.
        if (searchHotelPosition == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(searchHotelPosition ?: 0)
        }
        // Although it defaults to false, isNewBooking may be null, so it uses the same
        // presence-then-value encoding, with the value as 1 or 0.
        if (isNewBooking == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(if (isNewBooking == true) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDataConfig> = object : Parcelable.Creator<BookingDataConfig> {
            override fun createFromParcel(source: Parcel): BookingDataConfig = BookingDataConfig(
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt() != 0
            )
            override fun newArray(size: Int): Array<BookingDataConfig?> = arrayOfNulls(size)
        }
    }
}
