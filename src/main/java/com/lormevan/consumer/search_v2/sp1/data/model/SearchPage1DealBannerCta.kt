/*
 * Describes one call-to-action slot of a deal banner (image, icon, text, colors, ticket-view flag,
 * links and haptic flag) and copies it through a Parcel. Each nullable Int or Boolean is written
 * as a presence flag followed by its value, while strings are written directly. createFromParcel
 * must read the eleven fields in exactly the order writeToParcel writes them, so both sides change
 * together.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchPage1DealBannerCta(
        @field:SerializedName("image_url") val imageUrl: String?,
        @field:SerializedName("icon_code") val iconCode: Int?,
        @field:SerializedName("icon_color") val iconColor: String?,
        @field:SerializedName("text") val text: String?,
        @field:SerializedName("text_color") val textColor: String?,
        @field:SerializedName("bg_color") val bgColor: String?,
        @field:SerializedName("show_ticket_view") val showTicketView: Boolean?,
        @field:SerializedName("action_url") val actionUrl: String?,
        @field:SerializedName("extra_info") val extraInfo: String?,
        @field:SerializedName("cta_url") val ctaUrl: String?,
        @field:SerializedName("haptic_feedback") val useHapticFeedback: Boolean?

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        // iconCode takes two ints when present and one when absent: 5 writes 1, 5, and null writes
        // 0. A read that skips or adds an int here would misalign every later field.
        iconCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(iconColor)
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        showTicketView?.let {
            parcel.writeInt(1)
            // Booleans are stored as 1 or 0 after the flag, so false writes 1, 0 and stays
            // distinct from null, which writes only 0.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(actionUrl)
        parcel.writeString(extraInfo)
        parcel.writeString(ctaUrl)
        useHapticFeedback?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPage1DealBannerCta> = object : Parcelable.Creator<SearchPage1DealBannerCta> {
            override fun createFromParcel(parcel: Parcel) = SearchPage1DealBannerCta(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

            override fun newArray(size: Int) = arrayOfNulls<SearchPage1DealBannerCta>(size)
        }
    }
}
