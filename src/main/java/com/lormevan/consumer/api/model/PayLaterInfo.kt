/*
 * Bundles a price breakup list with pay-later card data, and parcels both by delegating to each
 * element's own writer and CREATOR. Each nullable part is written behind a 1/0 presence flag. The
 * list also carries its size, so createFromParcel knows how many items to read back.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayLaterInfo(
        @SerializedName("display_texts")
        val priceBreakup: List<PriceBreakUpItem>?,
        @SerializedName("card_data")
        val cardData: PayLaterCardInfo?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For a two-item list, the stream holds 1, then 2, then both items in list order.
        priceBreakup?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        cardData?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PayLaterInfo> {
        override fun createFromParcel(parcel: Parcel): PayLaterInfo {
            // A flag of 0 gives null, while an empty list was written as 1 and 0, so null and
            // empty stay distinct.
            val priceBreakup = if (parcel.readInt() != 0) {
                mutableListOf<PriceBreakUpItem>().apply {
                    repeat(parcel.readInt()) {
                        add(PriceBreakUpItem.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null
            return PayLaterInfo(
                priceBreakup,
                if (parcel.readInt() != 0) PayLaterCardInfo.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<PayLaterInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayLaterInfo> = Creator()
    }
}
