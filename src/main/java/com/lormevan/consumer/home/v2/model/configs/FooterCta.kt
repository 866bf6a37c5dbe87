/*
 * Holds the optional text, action URL and colours of a footer call-to-action, filled by Gson
 * through the serialized names, and makes it Parcelable. A parcel holds values by position only,
 * so the secondary constructor must read the four strings in the same order that writeToParcel
 * writes them.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FooterCta(
    @SerializedName("text")
    val ctaText: String?,

    @SerializedName("action_url")
    val ctaActionUrl: String?,

    @SerializedName("cta_text_color")
    val ctaTextColor: String?,

    @SerializedName("cta_bg_color")
    val ctaBgColor: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Null fields need no presence flag here, because writeString and readString carry null
     * through.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaText)
        parcel.writeString(ctaActionUrl)
        parcel.writeString(ctaTextColor)
        parcel.writeString(ctaBgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FooterCta> {
        override fun createFromParcel(parcel: Parcel): FooterCta {
            return FooterCta(parcel)
        }

        override fun newArray(size: Int): Array<FooterCta?> {
            return arrayOfNulls(size)
        }
    }
}
