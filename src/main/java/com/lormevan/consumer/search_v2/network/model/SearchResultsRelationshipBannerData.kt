/*
 * Holds a relationship banner's texts, a nullable boolean value and an optional background
 * gradient, parsed from JSON by field name. Parceling writes the three strings, then the value,
 * then the gradient, with a 0/1 marker before each of the last two. CREATOR reads them back in the
 * same order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class SearchResultsRelationshipBannerData(
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("bottom_text") val bottomText: String?,
    @SerializedName("value") val value: Boolean?,
    @SerializedName("gradient") val bgGradient: SearchBgGradientData?
) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(bottomText)
        // A nullable Boolean uses up to two ints, a presence marker and then 1 or 0. For example,
        // true is written as 1, 1, false as 1, 0, and null as a single 0.
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (value) 1 else 0)
        }
        if (bgGradient == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bgGradient.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsRelationshipBannerData> =
            object : Parcelable.Creator<SearchResultsRelationshipBannerData> {
                // The second readInt for value runs only when its marker is non-zero, which
                // matches the single int written for null. Any non-zero payload is read as true.
                override fun createFromParcel(parcel: Parcel): SearchResultsRelationshipBannerData =
                    SearchResultsRelationshipBannerData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else SearchBgGradientData.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<SearchResultsRelationshipBannerData?> = arrayOfNulls(size)
            }
    }
}
