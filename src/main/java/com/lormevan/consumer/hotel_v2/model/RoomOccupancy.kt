/*
 * Holds a room search occupancy (guest count, room count and an optional guest list) with Gson
 * keys and Parcelable support. Each field is preceded by a 0/1 presence marker. The guest list is
 * stored as its size followed by each Guest written inline, and the Parcel constructor reads the
 * same layout back in the same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RoomOccupancy(
        @SerializedName("guest_count")
        val guestCount: Int? = null,
        @SerializedName("room_count")
        val roomCount: Int? = null,
        @SerializedName("guest_list")
        val guestList: List<Guest>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomOccupancy> = object : Parcelable.Creator<RoomOccupancy> {

            override fun createFromParcel(source: Parcel): RoomOccupancy = RoomOccupancy(source)

            override fun newArray(size: Int): Array<RoomOccupancy?> = arrayOfNulls(size)
        }
    }

    protected constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else {
                // This size was written before the guests, so it tells how many Guest records
                // follow. For two guests the layout is 1, 2, guest, guest; an empty list is 1, 0
                // with no guests.
                val size = source.readInt()
                val list = ArrayList<Guest>(size)
                for (i in 0 until size) {
                    list.add(Guest.CREATOR.createFromParcel(source))
                }
                // The block's last expression is its value, so this list becomes guestList.
                list
            }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (guestCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(guestCount)
        }
        if (roomCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(roomCount)
        }
        // A null list (marker 0) and an empty list (marker 1, size 0) stay distinct after the
        // round trip.
        if (guestList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(guestList.size)
            guestList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
