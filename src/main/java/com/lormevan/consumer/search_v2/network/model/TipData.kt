/*
 * Carries a tip's title, description and two room counts, read from JSON by Gson through the
 * SerializedName keys, and lets it travel in a Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order: title, description, usedRoom, totalRoom.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class TipData(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("used_room") val usedRoom: Int?,
    @SerializedName("total_room") val totalRoom: Int?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    // Each nullable Int is written as a flag followed by the value, so a null usedRoom takes one
    // int slot and a value such as 3 takes two (1, then 3); the reader depends on this layout.
    if (usedRoom == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(usedRoom)
            }
    if (totalRoom == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(totalRoom)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipData> {
        override fun createFromParcel(parcel: Parcel): TipData {
            // Nullable ints are preceded by a presence flag (0 means null)
            return TipData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TipData?> {
            return arrayOfNulls(size)
        }
    }
}
