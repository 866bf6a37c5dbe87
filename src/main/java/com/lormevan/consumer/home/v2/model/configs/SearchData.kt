/*
 * Holds a search hint and a title, where only the title can be reassigned after parsing, and
 * serializes both to a Parcel.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchData(
    @SerializedName("hint") val hint: String?,
    @SerializedName("title") var title: String?
) : Parcelable {

    /**
     * Hint goes before title, and createFromParcel passes its two reads to the constructor in that
     * order, so swapping either side swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hint)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchData> {
        override fun createFromParcel(parcel: Parcel): SearchData {
            return SearchData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchData?> {
            return arrayOfNulls(size)
        }
    }
}
