/*
 * Holds a meal id and count and moves them through a Parcel. The parcel constructor must read
 * fields in the same order that writeToParcel writes them, and CREATOR rebuilds instances from
 * that stream.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MealIdCount(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("count")
        val count: Int? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        // A null count writes a lone 0, while a count of 3 writes 1 then 3, which the reader turns
        // back into 3.
        if (count == null) writeInt(0) else {
            writeInt(1)
            writeInt(count)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MealIdCount> {
            override fun createFromParcel(parcel: Parcel) = MealIdCount(parcel)
            override fun newArray(size: Int): Array<MealIdCount?> = arrayOfNulls(size)
        }
    }
}
