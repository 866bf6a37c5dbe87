/*
 * Holds an entry's text, text and background colors and target URL, read by Gson from the JSON
 * keys shown, and copies them to and from an Android Parcel. writeToParcel and CREATOR must agree
 * on a layout of four strings in the same order, and a null string survives the round trip as
 * null.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class SearchPage1AutocompleteSearchContainer(
    @SerializedName("text") val text: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("target_url") val targetUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        parcel.writeString(targetUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchPage1AutocompleteSearchContainer> {
            // Reads the strings in exactly the order writeToParcel wrote them. Swapping two reads
            // would put, say, the text color into text without any error.
            override fun createFromParcel(parcel: Parcel): SearchPage1AutocompleteSearchContainer =
                SearchPage1AutocompleteSearchContainer(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<SearchPage1AutocompleteSearchContainer?> =
                arrayOfNulls(size)
        }
    }
}
