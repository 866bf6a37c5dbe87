/*
 * Holds a title, url, type and sub_type as nullable strings, which Gson maps from JSON, and
 * carries them through a Parcel. The constructor reads four strings in the exact order
 * writeToParcel writes them, and CREATOR sends unparcelling to that constructor.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TitleCTA(@SerializedName("title")
                     val title: String?,
                     @SerializedName("url")
                     val url: String?,
                     @SerializedName("type")
                     val type: String?,
                     @SerializedName("sub_type")
                     val sub_type: String?) : Parcelable {
    protected constructor(`in`: Parcel) : this(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readString()) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order is the Parcel layout. All four fields are strings, so swapping two writes
        // would put, for example, the url into title on read without any error.
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(type)
        dest.writeString(sub_type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleCTA> = object : Parcelable.Creator<TitleCTA> {
            override fun createFromParcel(source: Parcel): TitleCTA {
                return TitleCTA(source)
            }

            override fun newArray(size: Int): Array<TitleCTA?> {
                return arrayOfNulls(size)
            }
        }
    }
}
