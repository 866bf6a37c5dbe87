/*
 * Describes one room image, its image string and priority string, as a Parcelable so it can travel
 * between Android components; writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.symerel.consumer.api.model.hotel

import android.os.Parcel
import android.os.Parcelable

data class RoomImgBean(
        val hotelImage: String? = null,
        val priority: String? = null
) : Parcelable {
    /**
     * Reads the strings back in the order writeToParcel wrote them; CREATOR calls this
     * constructor.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hotelImage)
        parcel.writeString(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomImgBean> = object : Parcelable.Creator<RoomImgBean> {
            override fun createFromParcel(parcel: Parcel): RoomImgBean {
                return RoomImgBean(parcel)
            }

            override fun newArray(size: Int): Array<RoomImgBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
