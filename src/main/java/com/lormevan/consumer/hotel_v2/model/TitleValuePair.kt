/*
 * Holds a nullable title and value, which Gson maps from JSON, and carries them through a Parcel.
 * writeToParcel writes the two strings in order, and the Parcel constructor, called by CREATOR,
 * reads them back in that same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TitleValuePair(@SerializedName("title")
                           val title: String? = null,
                           @SerializedName("value")
                           val value: String? = null) : Parcelable {
    protected constructor(`in`: Parcel) : this(`in`.readString(), `in`.readString()) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both fields are strings, so reversing these writes would swap title and value on read
        // without raising any error.
        dest.writeString(title)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleValuePair> = object : Parcelable.Creator<TitleValuePair> {
            override fun createFromParcel(source: Parcel): TitleValuePair {
                return TitleValuePair(source)
            }

            override fun newArray(size: Int): Array<TitleValuePair?> {
                return arrayOfNulls(size)
            }
        }
    }
}
