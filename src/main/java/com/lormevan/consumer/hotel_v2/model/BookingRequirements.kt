/*
 * Bundles a booking, its payments and its pay-later details so they can travel together in a
 * Parcel. Booking and payments go through writeParcelable, which also records each object's class.
 * The pay-later details are written inline behind a presence flag, and createFromParcel reads all
 * three back in the same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.Payments
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.payament.model.PaylaterBookingInfo

data class BookingRequirements(
        val booking: Booking?,
        val payments: Payments?,
        val paylaterBookingInfo: PaylaterBookingInfo?) : BaseModel(), Parcelable{
    companion object CREATOR : Parcelable.Creator<BookingRequirements> {
        override fun createFromParcel(parcel: Parcel): BookingRequirements {
            return BookingRequirements(
                    parcel.readParcelable(BookingRequirements::class.java.classLoader),
                    parcel.readParcelable(BookingRequirements::class.java.classLoader),
                    if (parcel.readInt() == 0) null else PaylaterBookingInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BookingRequirements?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(booking, flags)
        parcel.writeParcelable(payments, flags)
        if (paylaterBookingInfo == null)parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Only the fields of PaylaterBookingInfo are written here, with no class name. The
            // reader must therefore rebuild it through PaylaterBookingInfo.CREATOR instead of
            // readParcelable.
            paylaterBookingInfo.writeToParcel(parcel, flags)
        }
    }
}
