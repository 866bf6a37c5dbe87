/*
 * Holds check-in and check-out times as nullable strings read by Gson from checkin_time and
 * checkout_time, and parcels them as two strings.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckInCheckOutTime(
    @SerializedName("checkin_time")
    val checkInTime: String? = null,
    @SerializedName("checkout_time")
    val checkOutTime: String? = null
) : Parcelable {
    /**
     * Reads check-in before check-out, matching writeToParcel; either value comes back null if it
     * was written as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(checkInTime)
        dest.writeString(checkOutTime)
    }

    companion object CREATOR : Parcelable.Creator<CheckInCheckOutTime> {
        override fun createFromParcel(parcel: Parcel): CheckInCheckOutTime = CheckInCheckOutTime(parcel)

        override fun newArray(size: Int): Array<CheckInCheckOutTime?> = arrayOfNulls(size)
    }

}
