/*
 * Holds an optional list of value-added service entries that Gson fills and Android passes between
 * components as a parcel. The parcel layout is a presence flag, then the count, then each entry in
 * order, and createFromParcel reads the same fields in the same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Vas(
    @SerializedName("value_added_services_list")
    val vasList: ArrayList<TitleSubtitleInfo>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (vasList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many entries to rebuild; an empty list writes flag 1
            // and size 0.
            parcel.writeInt(vasList.size)
            vasList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<Vas> {
        override fun createFromParcel(parcel: Parcel): Vas {
            val vasList =
                if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    ArrayList<TitleSubtitleInfo>(size).apply {
                        repeat(size) { add(TitleSubtitleInfo.CREATOR.createFromParcel(parcel)) }
                    }
                }
            return Vas(vasList)
        }

        override fun newArray(size: Int): Array<Vas?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
}
