/*
 * Holds a list of promotion items and a banner ratio, and writes both into a Parcel. The list is
 * written as a presence flag, then a count, then one flag-prefixed entry per item, so a null list
 * and null elements inside it both survive the round trip. The ratio always comes last.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionsWidgetData(
    @field:SerializedName("content_list") val promotionsList: List<PromotionItem?>? = null,
    @field:SerializedName("banner_size_ratio") val ratio: Double = 5.125
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = promotionsList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: a list [a, null] is written as 1, 2, 1, a's fields, 0, and then the ratio.
            parcel.writeInt(list.size)
            for (v in list) {
                if (v == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    v.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeDouble(ratio)
    }

    companion object CREATOR : Parcelable.Creator<PromotionsWidgetData> {
        override fun createFromParcel(parcel: Parcel): PromotionsWidgetData {
            val promotionsList = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                // Exactly count entries are read, so the readDouble that follows lands on the
                // ratio.
                ArrayList<PromotionItem?>(count).apply {
                    for (i in 0 until count) {
                        add(if (parcel.readInt() == 0) null
                        else PromotionItem.createFromParcel(parcel)
                        )
                    }
                }
            }
            val ratio = parcel.readDouble()
            return PromotionsWidgetData(promotionsList, ratio)
        }

        override fun newArray(size: Int): Array<PromotionsWidgetData?> = arrayOfNulls(size)
    }
}
