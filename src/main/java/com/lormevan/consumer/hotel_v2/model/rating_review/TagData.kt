/*
 * Holds one tag with a title, a type and an optional count, parsed by Gson from the matching keys.
 * All fields default to null, so the class can be built with no arguments. Parcelling writes
 * title, type and then the count flag and count, and CREATOR reads them back in that order.
 */
package com.lormevan.consumer.hotel_v2.model.rating_review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TagData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("count") val count: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        // A presence flag precedes the nullable count
        val count = this.count
        // A null count writes only the 0 flag, while a present count writes two Ints. For example,
        // count 5 writes 1 and then 5.
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TagData> {
            override fun createFromParcel(parcel: Parcel): TagData {
                // The flag is read before the count, so a 0 flag yields null without consuming
                // another Int.
                return TagData(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TagData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
