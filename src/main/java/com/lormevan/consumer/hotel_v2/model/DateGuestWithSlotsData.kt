/*
 * Pairs the date and guest fields with the booking fields of a slot-based stay and parcels both,
 * each behind a presence int. Reading and writing both handle datesGuestsData first, so the
 * constructor and writeToParcel must change together.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DateGuestWithSlotsData(
    @SerializedName("date_guest_fields")
    val datesGuestsData: DatesGuestsData? = null,

    @SerializedName("booking_fields")
    var stayTypeData: StayTypeData? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DatesGuestsData.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else StayTypeData.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when(datesGuestsData) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                datesGuestsData.writeToParcel(parcel, flags)
            }
        }
        when(stayTypeData) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // stayTypeData is a mutable property, so the compiler does not smart-cast it after
                // the when check, and !! asserts that it is non-null here.
                stayTypeData!!.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateGuestWithSlotsData> {
        override fun createFromParcel(parcel: Parcel): DateGuestWithSlotsData {
            return DateGuestWithSlotsData(parcel)
        }

        override fun newArray(size: Int): Array<DateGuestWithSlotsData?> {
            return Array(size) { null }
        }
    }
}
