/*
 * Holds a booking id, the checkin and checkout strings and a nullable list of nullable
 * ModifiedBookingRooms, with Gson keys for JSON and a hand-written Parcelable form. The three
 * strings are written first and the list after them. The Parcel constructor reads them back in
 * that order, so any change to the fields must be made in both places.
 */
package com.lormevan.consumer.booking.model.api

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class BookingDetails(
    @SerializedName("id")
    val id: String?,
    @SerializedName("checkin")
    val checkin: String?,
    @SerializedName("checkout")
    val checkout: String?,
    @SerializedName("booking_rooms")
    val bookingRooms: List<ModifiedBookingRooms?>?

): BaseModel(), Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size, then each element with its own presence flag
        if (parcel.readInt() == 0) null else {
            // The size comes right after the list's presence flag. For example, a two-room list
            // whose second entry is null is written as 1, 2, 1, the first room's fields, 0.
            val size = parcel.readInt()
            ArrayList<ModifiedBookingRooms?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else ModifiedBookingRooms.CREATOR.createFromParcel(parcel))
                }
            }
        })

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(checkin)
        out.writeString(checkout)
        if (bookingRooms == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(bookingRooms.size)
            for (v in bookingRooms) {
                // Each element gets its own 0 or 1 flag, so null entries come back in their
                // original positions.
                if (v == null) out.writeInt(0) else { out.writeInt(1); v.writeToParcel(out, flags) }
            }
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<BookingDetails> = object : Parcelable.Creator<BookingDetails> {
            override fun createFromParcel(source: Parcel): BookingDetails {
                return BookingDetails(source)
            }

            override fun newArray(size: Int): Array<BookingDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
