/*
 * Wraps a single button title from JSON and copies it to and from a Parcel, as one string written
 * and one string read, with null kept as null.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchButtonCta(@SerializedName("title") val title: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchButtonCta> {
        override fun createFromParcel(parcel: Parcel): SearchButtonCta {
            return SearchButtonCta(parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchButtonCta?> {
            return arrayOfNulls(size)
        }
    }
}
