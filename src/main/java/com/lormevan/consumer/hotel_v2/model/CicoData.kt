/*
 * Pairs a title with a value string, both nullable and mapped from JSON by Gson, and makes the
 * pair Parcelable.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CicoData (
        @SerializedName("title")
        val title: String?,
        @SerializedName("value")
        val value: String?
): Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CicoData> = object : Parcelable.Creator<CicoData> {
            override fun createFromParcel(parcel: Parcel): CicoData = CicoData(parcel)

            override fun newArray(size: Int): Array<CicoData?> = arrayOfNulls(size)
        }

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
    }
}
