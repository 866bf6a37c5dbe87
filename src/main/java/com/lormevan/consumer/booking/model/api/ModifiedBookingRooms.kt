/*
 * Holds a room's id, person, adult and child counts and category id under their JSON keys, and
 * carries them through a Parcel. The writer and CREATOR share one layout: for each field, in
 * declaration order, a flag of 1 then the value, or a lone 0 for null.
 */
package com.lormevan.consumer.booking.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class ModifiedBookingRooms(
    @SerializedName("id") val id: Int?,
    @SerializedName("no_of_person") val noOfPerson: Int?,
    @SerializedName("no_of_adults") val noOfAdult: Int?,
    @SerializedName("no_of_children") val noOfChildren: Int?,
    @SerializedName("room_category_id") val roomCategoryId: Int?
) : BaseModel(), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // let returns Unit, which is non-null, so the elvis writes 0 only when id itself is
            // null.
            id?.let {
                writeInt(1)
                writeInt(id)
            } ?: writeInt(0)
            noOfPerson?.let {
                writeInt(1)
                writeInt(noOfPerson)
            } ?: writeInt(0)
            noOfAdult?.let {
                writeInt(1)
                writeInt(noOfAdult)
            } ?: writeInt(0)
            noOfChildren?.let {
                writeInt(1)
                writeInt(noOfChildren)
            } ?: writeInt(0)
            roomCategoryId?.let {
                writeInt(1)
                writeInt(roomCategoryId)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModifiedBookingRooms> {
            override fun createFromParcel(parcel: Parcel): ModifiedBookingRooms = parcel.run {
                ModifiedBookingRooms(
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt()
                )
            }

            override fun newArray(size: Int): Array<ModifiedBookingRooms?> = arrayOfNulls(size)
        }
    }
}
