/*
 * Holds one optional image URL from the JSON field image_url and passes it through Android Parcels
 * as a single string.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageItem(@SerializedName("image_url")val imageUrl :String ?= null) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageItem> {
        override fun createFromParcel(parcel: Parcel): ImageItem {
            // Reads back the one string written by writeToParcel, so a null URL round-trips as
            // null.
            return ImageItem(parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageItem?> {
            return arrayOfNulls(size)
        }
    }

}
