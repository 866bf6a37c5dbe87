/*
 * Wraps a single optional image URL taken from the image_url JSON field. It round-trips through a
 * Parcel as one string, so the write and the read need no presence flag.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageData(
    @SerializedName("image_url")
    val imageUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ImageData?> =
            object : Parcelable.Creator<ImageData?> {

                override fun createFromParcel(`in`: Parcel): ImageData {
                    // Reads back the one string that writeToParcel wrote. A null URL is written
                    // and read back as null.
                    return ImageData(`in`.readString())
                }

                override fun newArray(size: Int): Array<ImageData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
