/*
 * Holds a nullable key and value pair from a search call-to-action and moves it across a Parcel as
 * two strings, key first. The nested Creator reads the two strings back in that same order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchCtaKeyValue(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SearchCtaKeyValue> {
        override fun createFromParcel(parcel: Parcel): SearchCtaKeyValue {
            // Kotlin evaluates arguments left to right, so the first string read becomes key and
            // the second becomes value, mirroring writeToParcel.
            return SearchCtaKeyValue(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchCtaKeyValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchCtaKeyValue> = Creator()
    }

}
