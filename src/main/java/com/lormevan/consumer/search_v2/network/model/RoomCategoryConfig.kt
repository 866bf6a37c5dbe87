/*
 * Bundles an optional header, footer and list of categories and parcels them so that null is kept
 * at every level, including null entries inside the list. Each object is marked by a 1/0 flag and,
 * when present, written by its own writeToParcel. After its flag, the list writes its size so the
 * reader knows how many element blocks follow. Unlike the other models here, this class does not
 * extend BaseModel.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RoomCategoryConfig(
    @SerializedName("header") val header: MrcHeader?,
    @SerializedName("footer") val footer: MrcFooter?,
    @SerializedName("categories") val categories: List<MrcCategory?>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) MrcHeader.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) MrcFooter.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ArrayList<MrcCategory?>().apply {
            // size counts the element blocks that follow, and stub counts down so exactly that
            // many flags are read; a zero size yields an empty list rather than null.
            val size = parcel.readInt()
            var stub = size
            while (stub != 0) {
                add(
                    if (parcel.readInt() != 0) MrcCategory.CREATOR.createFromParcel(
                        parcel
                    ) else null
                )
                stub--
            }
        } else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        header?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        footer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // Example: the list [a, null] writes 1, 2, 1, then a's fields, then 0; a null list writes
        // only 0.
        categories?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (element in it) {
                element?.let {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } ?: parcel.writeInt(0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomCategoryConfig> {
        override fun createFromParcel(parcel: Parcel): RoomCategoryConfig {
            return RoomCategoryConfig(parcel)
        }

        override fun newArray(size: Int): Array<RoomCategoryConfig?> {
            return arrayOfNulls(size)
        }
    }

}
