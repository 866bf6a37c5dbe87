/*
 * Describes an offer banner image with an optional aspect ratio and CTA, filled by Gson and made
 * Parcelable. Fields go into the parcel as imageUrl, then a flagged float, then a flagged CTA, and
 * the creator reads them back by position in that order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class OfferBanner(
    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null,

    @SerializedName("cta")
    val cta: CTA? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        // A null aspectRatio writes only a 0 and no float, so a banner with no ratio and no CTA
        // occupies the string plus two ints.
        if (aspectRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(aspectRatio)
        }

        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferBanner> {
            override fun createFromParcel(parcel: Parcel): OfferBanner {
                return OfferBanner(
                    parcel.readString(),
                    if (parcel.readInt() == 0 ) null else parcel.readFloat(),
                    if (parcel.readInt() == 0 ) null else CTA.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OfferBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
