/*
 * Describes a call-to-action with its label, background colour and text colour, read by Gson from
 * JSON and made Parcelable. It follows the same three-string layout as CouponDetail, with every
 * field nullable and defaulting to null.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Cta(
        @SerializedName("cta_text")
        val ctaText: String? = null,

        @SerializedName("bg_color")
        val bgColor: String? = null,

        @SerializedName("text_color")
        val textColor: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaText)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cta> {
        override fun createFromParcel(parcel: Parcel): Cta {
            // The three reads fill ctaText, bgColor and textColor in the order they were written;
            // swapping one would silently exchange values.
            return Cta(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Cta?> {
            return arrayOfNulls(size)
        }
    }
}
