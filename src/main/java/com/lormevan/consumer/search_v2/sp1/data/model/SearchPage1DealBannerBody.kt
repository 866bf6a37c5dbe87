/*
 * Holds a banner body made of a main text and two sub-texts, each paired with a colour string, and
 * parcels all six as plain nullable strings. No presence flags are needed because writeString and
 * readString carry null themselves. The constructor's read order must still match the write order
 * exactly, since the parcel stores no field names.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchPage1DealBannerBody(
    @field:SerializedName("text")
    val text: String?,
    @field:SerializedName("text_color")
    val textColor: String?,
    @field:SerializedName("sub_text_1")
    val subText1: String?,
    @field:SerializedName("sub_text_1_color")
    val subText1Color: String?,
    @field:SerializedName("sub_text_2")
    val subText2: String?,
    @field:SerializedName("sub_text_2_color")
    val subText2Color: String?
) : Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * The write order is text, its colour, sub-text 1 and its colour, then sub-text 2 and its
     * colour, and swapping any two would quietly exchange their values on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(textColor)
        dest.writeString(subText1)
        dest.writeString(subText1Color)
        dest.writeString(subText2)
        dest.writeString(subText2Color)
    }

    /**
     * Returns 0 because only strings are written and no file descriptors travel in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchPage1DealBannerBody> {
        override fun createFromParcel(parcel: Parcel): SearchPage1DealBannerBody {
            return SearchPage1DealBannerBody(parcel)
        }

        override fun newArray(size: Int): Array<SearchPage1DealBannerBody?> {
            return arrayOfNulls(size)
        }
    }
}
