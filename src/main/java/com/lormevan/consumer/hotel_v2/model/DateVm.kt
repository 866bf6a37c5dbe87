/*
 * Holds check-in and check-out dates as strings and parcels them as two strings; the constructor
 * reads checkinDate first, so changing the order on only one side would swap the dates on the
 * receiving side.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

data class DateVm(
    val checkinDate: String?,
    val checkoutDate: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkinDate)
        parcel.writeString(checkoutDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<DateVm> {

        override fun createFromParcel(parcel: Parcel): DateVm {
            return DateVm(parcel)
        }

        override fun newArray(size: Int): Array<DateVm?> {
            return Array(size) { null }
        }
    }

}
