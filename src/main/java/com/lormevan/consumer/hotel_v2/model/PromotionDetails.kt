/*
 * Flattens a promotion into an Android Parcel and rebuilds it from one. The nullable list and
 * terms each get an int flag (1 present, 0 absent), and the list also gets its size.
 * createFromParcel must read fields in exactly the order writeToParcel writes them.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromotionDetails(
    @SerializedName("image") val image: String? = null,
    @SerializedName("detail_items") val detailItemList: List<DetailItem>? = null,
    @SerializedName("terms_and_conditions") var termsCondition: TermsNCondition? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString records null itself, so the image needs no separate flag.
        parcel.writeString(image)
        detailItemList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Items are written inline, so DetailItem's writer and CREATOR must use matching
            // layouts or every later field shifts.
            it.forEach { detailItem -> detailItem.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)

        termsCondition?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionDetails> {
        override fun createFromParcel(parcel: Parcel): PromotionDetails {
            val image = parcel.readString()
            // Presence flag, then item count followed by each item
            val detailItemList = if (parcel.readInt() != 0) {
                // For example, two items are read as flag 1, size 2, then two DetailItem records.
                val size = parcel.readInt()
                ArrayList<DetailItem>(size).apply {
                    repeat(size) { add(DetailItem.CREATOR.createFromParcel(parcel)) }
                }
            } else null
            // This flag comes after the whole list, matching the write order.
            val termsCondition =
                if (parcel.readInt() != 0) TermsNCondition.CREATOR.createFromParcel(parcel) else null
            return PromotionDetails(image, detailItemList, termsCondition)
        }

        override fun newArray(size: Int): Array<PromotionDetails?> {
            return arrayOfNulls(size)
        }
    }

}
