/*
 * Wraps the gallery payload found under the JSON key data. It is parceled as a 0/1 presence flag
 * followed, when present, by the fields of ReviewImageGalleryData written inline.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class ReviewImageGalleryResponse(
        @SerializedName("data") val data: ReviewImageGalleryData?
) : BaseModel(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewImageGalleryResponse> {
            // Reading the flag first means a null data consumes nothing more; when the flag is
            // set, the gallery's own CREATOR reads its fields directly, since no class name was
            // written.
            override fun createFromParcel(parcel: Parcel) = ReviewImageGalleryResponse(
                    data = parcel.readInt().takeIf { it != 0 }?.run { ReviewImageGalleryData.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int) = arrayOfNulls<ReviewImageGalleryResponse>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
}
