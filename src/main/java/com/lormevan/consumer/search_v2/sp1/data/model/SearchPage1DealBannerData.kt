/*
 * Holds a deal banner's content: a background image URL, a body and four corner call-to-action
 * slots, with Gson mapping each snake_case JSON key to a property. The object crosses Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * CREATOR.createFromParcel rebuilds them by reading in that same order. Each nested object is
 * preceded by an int marker, 0 for null and 1 for present, which tells the reader whether to call
 * the nested creator. Any change to field order must be made on both sides.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a response missing any key still deserializes and parcels.
 */
data class SearchPage1DealBannerData(
    @SerializedName("bg_image_url")
    val bgImageUrl: String?,
    @SerializedName("top_left_cta")
    val topLeftCta: SearchPage1DealBannerCta?,
    @SerializedName("top_right_cta")
    val topRightCta: SearchPage1DealBannerCta?,
    @SerializedName("body")
    val body: SearchPage1DealBannerBody?,
    @SerializedName("bottom_left_cta")
    val bottomLeftCta: SearchPage1DealBannerCta?,
    @SerializedName("bottom_right_cta")
    val bottomRightCta: SearchPage1DealBannerCta?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPage1DealBannerData> =
            object : Parcelable.Creator<SearchPage1DealBannerData> {
                override fun createFromParcel(parcel: Parcel): SearchPage1DealBannerData {
                    // Reads the string first, then five marker-guarded objects in write order; for
                    // example, markers 1,0,1,0,0 produce topLeftCta and body and leave the other
                    // three null.
                    return SearchPage1DealBannerData(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else SearchPage1DealBannerCta.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else SearchPage1DealBannerCta.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else SearchPage1DealBannerBody.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else SearchPage1DealBannerCta.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else SearchPage1DealBannerCta.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<SearchPage1DealBannerData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * p1 holds the write flags and is passed unchanged to each nested writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(bgImageUrl)
        if (topLeftCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topLeftCta.writeToParcel(parcel, p1)
        }
        if (topRightCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topRightCta.writeToParcel(parcel, p1)
        }
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, p1)
        }
        if (bottomLeftCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomLeftCta.writeToParcel(parcel, p1)
        }
        if (bottomRightCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomRightCta.writeToParcel(parcel, p1)
        }
    }


    override fun toString(): String {
        return "SearchPage1DealBannerData(bgImageUrl=$bgImageUrl, topLeftCta=$topLeftCta, topRightCta=$topRightCta, body=$body, bottomLeftCta=$bottomLeftCta, bottomRightCta=$bottomRightCta)"
    }

}
