/*
 * What a booking card shows while the booking is on hold: its status, the banner about the hold, and
 * when the hold expires. Parcels each part behind a 0/1 presence flag, in that order.
 */
package com.lormevan.consumer.booking.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.home.v2.model.configs.BookingBanner
import com.lormevan.consumer.home.v2.model.configs.BookingStatus
import com.lormevan.consumer.home.v2.model.configs.ExpiryTime

data class OnHoldObject(
    @SerializedName("booking_status") val bookingStatus: BookingStatus? = null,
    @SerializedName("booking_banner") val bookingBanner: BookingBanner? = null,
    @SerializedName("expiry_time") val expiryTime: ExpiryTime? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeOptional(parcel, bookingStatus, flags)
        writeOptional(parcel, bookingBanner, flags)
        writeOptional(parcel, expiryTime, flags)
    }

    private fun writeOptional(parcel: Parcel, value: Parcelable?, flags: Int) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnHoldObject> = object : Parcelable.Creator<OnHoldObject> {
            override fun createFromParcel(parcel: Parcel): OnHoldObject = OnHoldObject(
                if (parcel.readInt() == 0) null else BookingStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BookingBanner.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ExpiryTime.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<OnHoldObject?> = arrayOfNulls(size)
        }
    }
}
