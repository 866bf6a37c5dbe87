/*
 * Pairs a banner image URL with an optional CTA, parsed from JSON and passed through a Parcel with
 * imageUrl first and then the marked CTA.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class GenericBannerData(@SerializedName("image_url") val imageUrl: String? = null,
                             @SerializedName("cta") val cta: CTA? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
        // A 0 marker stands for a missing CTA. A 1 is followed by the CTA's own fields, which
        // CTA.CREATOR reads back directly after the marker.
        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericBannerData> = object : Parcelable.Creator<GenericBannerData> {
            // The arguments are evaluated left to right, so readString runs before the marker
            // read, matching the write order.
            override fun createFromParcel(parcel: Parcel) = GenericBannerData(parcel.readString(),
                    if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<GenericBannerData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
