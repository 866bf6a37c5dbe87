/*
 * Wraps optional ImageData as a ReasonOptionItem tagged "image". It is parcelled as a presence int
 * plus, when present, the ImageData's own data.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReasonOptionImage(
    @SerializedName("data") val data: ImageData?
) : ReasonOptionItem() {

    override fun getType() = "image"


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReasonOptionImage?> {
            // Reads the presence int written by writeToParcel and passes the rest of the parcel to
            // ImageData.CREATOR only when that int is nonzero, so nothing more is read for null
            // data.
            override fun createFromParcel(source: Parcel): ReasonOptionImage {
                return ReasonOptionImage(
                    if (source.readInt() == 0) null else ImageData.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<ReasonOptionImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
