/*
 * Holds one category entry of seven nullable strings, read from the JSON keys in its annotations
 * and passed between components as a Parcelable. writeToParcel writes the strings in declaration
 * order, and the Parcel constructor reads them back in that same order through CREATOR.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MrcCategory(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("slasher_price") val slasherPrice: String?,
    @SerializedName("cta_type") val ctaType: String?
) : Parcelable {
    /**
     * There are no presence flags here because readString returns null for a null that was
     * written. The read order must match writeToParcel exactly, or values land in the wrong
     * fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(title)
            writeString(subtitle)
            writeString(image)
            writeString(price)
            writeString(slasherPrice)
            writeString(ctaType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MrcCategory> = object : Parcelable.Creator<MrcCategory> {
            override fun createFromParcel(source: Parcel): MrcCategory = MrcCategory(source)
            override fun newArray(size: Int): Array<MrcCategory?> = arrayOfNulls(size)
        }
    }
}
