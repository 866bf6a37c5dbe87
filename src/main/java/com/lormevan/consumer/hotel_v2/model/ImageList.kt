/*
 * Wraps a single nullable image URL from the JSON field image_url and moves it through Parcels as
 * one string, the same layout ImageItem uses.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageList(
        @SerializedName("image_url")
        val imageUrl: String?
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageList> {
        override fun createFromParcel(parcel: Parcel): ImageList {
            // Reads the single string written by writeToParcel; nothing else is stored.
            return ImageList(parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageList?> {
            return arrayOfNulls(size)
        }
    }
}
