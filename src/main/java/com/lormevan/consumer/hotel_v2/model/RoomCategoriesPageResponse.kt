/*
 * Wraps the room categories page payload, a single optional HotelMrcConfig, so it can be parceled.
 * A 0/1 marker records whether the config is present; when it is, the config writes itself inline
 * and is read back through HotelMrcConfig.CREATOR from the same position.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

data class RoomCategoriesPageResponse(
        val data: HotelMrcConfig?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomCategoriesPageResponse> = object : Parcelable.Creator<RoomCategoriesPageResponse> {

            override fun createFromParcel(source: Parcel): RoomCategoriesPageResponse = RoomCategoriesPageResponse(source)

            override fun newArray(size: Int): Array<RoomCategoriesPageResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * A 0 marker yields null without reading further, so an absent config takes up one int in the
     * Parcel.
     */
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else HotelMrcConfig.CREATOR.createFromParcel(source)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }
}
