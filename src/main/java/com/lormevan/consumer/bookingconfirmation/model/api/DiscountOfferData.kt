/*
 * Carries a discount offer card's title, subtitle, divider flag, image, caption and optional call
 * to action across a Parcel. writeToParcel writes the fields in constructor order.
 * createFromParcel passes its reads positionally into the constructor, so Kotlin's left-to-right
 * argument evaluation keeps the reads matched to the writes.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscountOfferData(

    @SerializedName("title")
    val title: String?,

    @SerializedName("subtitle")
    val subTitle: String?,

    @SerializedName("show_divider")
    val dividerStatus: Boolean = true,

    @SerializedName("image")
    val imageUrl: String?,

    @SerializedName("caption1")
    val caption: String?,

    @SerializedName("cta")
    val cta: com.lormevan.consumer.hotel_v2.model.common.CTA?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subTitle)
        // The Boolean is stored as an int, 1 or 0. The reader treats any non-zero int as true.
        out.writeInt(if (dividerStatus) 1 else 0)
        out.writeString(imageUrl)
        out.writeString(caption)
        // The CTA gets a presence flag, 1 followed by its own payload or just 0, because it is
        // nullable.
        if (cta != null) {
            out.writeInt(1)
            cta!!.writeToParcel(out, 0)
        } else {
            out.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DiscountOfferData?> =
            object : Parcelable.Creator<DiscountOfferData?> {

                override fun createFromParcel(`in`: Parcel): DiscountOfferData {
                    // The argument order here must match the write order above: two strings, the
                    // divider int, two more strings, then the CTA flag and payload.
                    return DiscountOfferData(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readInt() != 0,
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() != 0) com.lormevan.consumer.hotel_v2.model.common.CTA.CREATOR.createFromParcel(
                            `in`
                        ) else null
                    )
                }

                override fun newArray(size: Int): Array<DiscountOfferData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
