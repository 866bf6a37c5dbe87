/*
 * Holds the price section of a hotel response, which Gson fills through the serialized names, and
 * carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: each nullable field is preceded by a 0/1
 * presence int, and nested objects go through their own parcel methods in the same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceDetail(
    @SerializedName(value = "payable_price_info")
    val payablePriceInfo: PayablePriceInfo? = null,

    @SerializedName(value = "price_breakup")
    val priceBreakUpItems: List<PriceBreakUpItem>? = null,
    @SerializedName(value = "deal_expiry_info")
    var dealExpiryInfo: DealExpiryInfo? = null
) : Parcelable {
    /**
     * Fields are written as payable info, then breakup list, then expiry info. createFromParcel
     * reads them in exactly this order, so any added or moved field needs the same change on both
     * sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (payablePriceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            payablePriceInfo.writeToParcel(dest, flags)
        }
        if (priceBreakUpItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count follows the presence flag, so three items write 1, 3 and then three item
            // payloads. An empty list writes 1, 0 and comes back as an empty list rather than
            // null.
            dest.writeInt(priceBreakUpItems.size)
            for (i in priceBreakUpItems.indices) {
                priceBreakUpItems[i].writeToParcel(dest, flags)
            }
        }
        if (dealExpiryInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // dealExpiryInfo is a var, so the null check above does not smart-cast it and the
            // assertion is needed.
            dealExpiryInfo!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDetail> = object : Parcelable.Creator<PriceDetail> {
            override fun createFromParcel(source: Parcel): PriceDetail {

                val payablePriceInfo = if (source.readInt() == 0) null else
                    PayablePriceInfo.CREATOR.createFromParcel(source)
                // Items are rebuilt from the count written before them. Elements carry no null
                // flag, so every slot holds a real item.
                val priceBreakUpItems = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<PriceBreakUpItem>(size).also {
                        for (i in 0 until size) {
                            it.add(
                                PriceBreakUpItem.CREATOR.createFromParcel(
                                    source
                                )
                            )
                        }
                    }
                }
                val dealExpiryInfo = if (source.readInt() == 0) null else
                    DealExpiryInfo.CREATOR.createFromParcel(source)
                return PriceDetail(
                    payablePriceInfo, priceBreakUpItems, dealExpiryInfo
                )
            }

            override fun newArray(size: Int): Array<PriceDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
