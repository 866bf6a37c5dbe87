/*
 * Holds three nullable strings (text, background colour and text colour) that Gson maps from
 * snake_case JSON keys, and makes them Parcelable. writeToParcel writes the strings in declaration
 * order and createFromParcel reads them back positionally, so both must change together.
 */
package com.lormevan.consumer.core.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CTA(
    @SerializedName("cta_text")
    val ctaText: String?,
    @SerializedName("bg_color")
    val bgColor: String?,
    @SerializedName("text_color")
    val textColor: String?
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ctaText)
        out.writeString(bgColor)
        out.writeString(textColor)
    }

    companion object CREATOR : Parcelable.Creator<CTA> {
        override fun newArray(size: Int): Array<CTA?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): CTA {
            return CTA(parcel.readString(), parcel.readString(), parcel.readString())
        }
    }

}
