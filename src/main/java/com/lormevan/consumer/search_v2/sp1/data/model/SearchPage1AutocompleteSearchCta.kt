/*
 * Carries one call-to-action's image URL, optional icon code, colors and action URL as read by
 * Gson, and copies it through an Android Parcel. writeInt takes a primitive, so the nullable icon
 * code gets a presence flag. The shared layout is a string, the flag, an optional int, then three
 * strings.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class SearchPage1AutocompleteSearchCta(
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("icon_code") val iconCode: Int?,
    @SerializedName("icon_color") val iconColor: String?,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("action_url") val actionUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        // Writes 0 as the marker for null, or 1 followed by the value. For example, iconCode = 7
        // becomes the ints 1, 7, while null becomes a lone 0.
        if (iconCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        }
        parcel.writeString(iconColor)
        parcel.writeString(bgColor)
        parcel.writeString(actionUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchPage1AutocompleteSearchCta> {
            // The flag is read first, and the second readInt runs only when the flag is nonzero,
            // matching the one or two ints written for iconCode.
            override fun createFromParcel(parcel: Parcel): SearchPage1AutocompleteSearchCta =
                SearchPage1AutocompleteSearchCta(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<SearchPage1AutocompleteSearchCta?> =
                arrayOfNulls(size)
        }
    }
}
