/*
 * Carries one promotion entry that Gson parses from JSON and that Android passes between
 * components as a Parcel. writeToParcel writes six strings and then the optional nested details,
 * and CREATOR reads them back in exactly that order. Adding or reordering a field means changing
 * both sides together.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionItem(
    @field:SerializedName("tag") val tag: String? = null,
    @field:SerializedName("media_type") val mediaType: String? = null,
    @field:SerializedName("image_url") val imageUrl: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("subtitle") val subtitle: String? = null,
    @field:SerializedName("logo") val logo: String? = null,
    @field:SerializedName("details") val details: BottomSheetDetails? = null,
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(mediaType)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(logo)
        // A presence flag comes before details: 0 means null and nothing follows, while 1 means
        // the nested object's own fields follow.
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionItem> {
        /**
         * Arguments are read by position, so their order must match the write order in
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = PromotionItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else BottomSheetDetails.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PromotionItem?> = arrayOfNulls(size)
    }
}
