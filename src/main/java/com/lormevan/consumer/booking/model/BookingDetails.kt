/*
 * Carries a booking's title, check-in, check-out, guest count and room count, all as nullable
 * strings taken from JSON and parcelled as five strings.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class BookingDetails(
    @SerializedName("title")
    val title: String?,
    @SerializedName("checkin")
    val checkinDate: String?,
    @SerializedName("checkout")
    val checkoutDate: String?,
    @SerializedName("guest_count")
    val guestCount: String?,
    @SerializedName("room_count")
    val roomCount: String?
) : BaseModel(), Parcelable {

    override fun describeContents() = 0

    /**
     * A Parcel has no field names, so this write order must match the read order in
     * createFromParcel; swapping two lines would silently swap values such as check-in and
     * check-out.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(checkinDate)
        writeString(checkoutDate)
        writeString(guestCount)
        writeString(roomCount)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android's Parcelable machinery looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDetails> =
            object : Parcelable.Creator<BookingDetails> {
                override fun createFromParcel(source: Parcel): BookingDetails =
                    BookingDetails(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<BookingDetails?> = arrayOfNulls(size)
            }
    }
}
