/*
 * Represents one row of a price breakdown with an optional heading, title, price and divider type,
 * and lets a generic title/subtitle view show it through ITitleSubtitleViewer. The four strings
 * are parcelled as plain nullable strings in declaration order, so no presence flags are needed.
 * The reader must read back exactly four strings in that same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.bookingconfirmation.model.common.ITitleSubtitleViewer

data class PriceBreakUpItem(@SerializedName("heading")
                            val heading: String? = null,
                            @SerializedName("title")
                            val title: String? = null,
                            @SerializedName("price")
                            val price: String? = null,
                            @SerializedName("divider_type")
                            val dividerType: String? = null) : Parcelable, ITitleSubtitleViewer {

    /**
     * The title feeds the viewer's title slot, while heading and dividerType are not exposed
     * through the viewer methods.
     */
    override fun getTitleText(): String? {
        return title
    }

    /**
     * The price string is shown as the subtitle, so title "Taxes" with price "120" renders as that
     * pair.
     */
    override fun getSubtitleText(): String? {
        return price
    }

    /**
     * Price rows carry no info line, so this always returns null.
     */
    override fun getInfoText(): String? {
        return null
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heading)
        out.writeString(title)
        out.writeString(price)
        out.writeString(dividerType)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceBreakUpItem> {
            override fun createFromParcel(`in`: Parcel): PriceBreakUpItem {
                return PriceBreakUpItem(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString())
            }

            override fun newArray(size: Int): Array<PriceBreakUpItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
