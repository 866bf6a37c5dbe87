/*
 * Describes a label or badge attached to a hotel, with its colours, icon, CTA request, deeplink
 * and image URL, and passes it through an Android Parcel. writeToParcel writes three strings, then
 * a flagged nullable badge icon int, then seven more strings. createFromParcel reads that same
 * sequence by position, so reordering either side misaligns every field that follows.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelTag(@SerializedName("label") val label: String?,
                    @SerializedName("type") val type: String?,
                    @SerializedName("badge_id") val badgeId: String?,
                    @SerializedName("badge_icon") val badgeIcon: Int?,
                    @SerializedName("badge_color") val badgeColor: String?,
                    @SerializedName("border_color") val borderColor: String?,
                    @SerializedName("text_color") val textColor: String?,
                    @SerializedName("bg_color") val bgColor: String?,
                    @SerializedName("cta_request") val ctaRequest: String?,
                    @SerializedName("deeplink") val deeplink: String?,
                    @SerializedName("image_url") val imageUrl: String?) : Parcelable {

    /**
     * isTag is a mutable property in the class body, not a constructor parameter. It is never
     * written to the parcel and is not part of equals, hashCode or copy, so a recreated tag always
     * starts with false.
     */
    var isTag = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.label)
        parcel.writeString(this.type)
        parcel.writeString(badgeId)
        // A present icon writes 1 and then its value, and a null writes only 0. A badgeIcon of 0
        // still writes 1, 0, so it stays distinct from null.
        if (badgeIcon != null) {
            parcel.writeInt(1)
            parcel.writeInt(badgeIcon)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(badgeColor)
        parcel.writeString(borderColor)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        parcel.writeString(ctaRequest)
        parcel.writeString(deeplink)
        parcel.writeString(imageUrl)
    }

    class Creator : Parcelable.Creator<HotelTag> {
        /**
         * Reads label, type and badgeId, then the flagged icon, then the remaining seven strings,
         * all in write order.
         */
        override fun createFromParcel(parcel: Parcel): HotelTag = HotelTag(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            (if (parcel.readInt() != 0) parcel.readInt() else null),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<HotelTag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
