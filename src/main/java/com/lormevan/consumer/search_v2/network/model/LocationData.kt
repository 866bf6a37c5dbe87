/*
 * Pairs an optional numeric id with a name and passes them through an Android Parcel. The id is
 * written as a 1/0 presence flag plus the int, the name as a string, and the Creator reads them
 * back in that order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationData(
        @SerializedName("id") val id : Int?,
        @SerializedName("name") val name : String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only 0, so the reader sees the flag and skips the int before reading
        // the name.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LocationData> {
        override fun createFromParcel(parcel: Parcel): LocationData = LocationData(
            (if (parcel.readInt() != 0) parcel.readInt() else null),
            parcel.readString())

         override fun newArray(size: Int): Array<LocationData?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field so that Android's Parcelable lookup can find it.
         */
        @JvmField val CREATOR = Creator()
    }
}
