/*
 * Bundles the pricing section: a list of savings items, hotel savings, pricing detail, an offer
 * banner and booking data, each optional and mapped from JSON by Gson. writeToParcel emits the
 * savings list first, then the four nested objects, each preceded by a 0/1 presence flag.
 * createFromParcel rebuilds the list before constructing the object, so the list's reads finish
 * before the hotelSaving flag is read. Any change to field order or to the flag scheme has to be
 * mirrored on both sides.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceData(@SerializedName("content_list")
                     val priceSavingList: List<PriceSaveItem?>? = null,
                     @SerializedName("hotel_savings")
                     val hotelSaving: PriceHotelSaving? = null,
                     @SerializedName("pricing_detail")
                     val priceDetail: PriceDetail? = null,
                     @SerializedName("offer_banner")
                     val offerBanner: OfferBanner? = null,
                     @SerializedName("booking_data")
                     val bookingData: BookingData? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The list and its elements are both nullable, so two levels of flags are used: one for
        // the list, then one for each element.
        if (priceSavingList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(priceSavingList.size)
            for (savingItem in priceSavingList) {
                // Null entries are kept in place rather than dropped: [A, null] writes 1, 2, 1,
                // A's body, 0, which preserves both the length and the gap.
                if (savingItem == null) {
                    out.writeInt(0)
                    continue
                }
                out.writeInt(1)
                savingItem.writeToParcel(out, flags)
            }
        }
        // The remaining nested objects follow in constructor order, each written as flag 0 alone
        // or as flag 1 plus its body.
        if (hotelSaving == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            hotelSaving!!.writeToParcel(out, flags)
        }
        if (priceDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            priceDetail!!.writeToParcel(out, flags)
        }
        if (offerBanner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            offerBanner!!.writeToParcel(out, flags)
        }
        if (bookingData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bookingData!!.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceData> {
            override fun createFromParcel(`in`: Parcel): PriceData {
                // This must run before the PriceData call below, because its reads sit ahead of
                // the hotelSaving flag in the parcel.
                val priceSaving = if (`in`.readInt() == 0) null else {
                    val itemList = `in`.readInt()
                    // Capacity comes from the stored count, and each slot reads its own flag and
                    // adds null for 0, so indices line up with the written list.
                    val savingList = ArrayList<PriceSaveItem?>(itemList)
                    for (i in 0 until itemList) {
                        savingList.add(if (`in`.readInt() == 0) null else PriceSaveItem.CREATOR.createFromParcel(`in`))
                    }
                    savingList
                }
                // Arguments are read left to right, matching the write order of hotelSaving,
                // priceDetail, offerBanner and bookingData.
                return PriceData(
                        priceSaving,
                        if (`in`.readInt() == 0) null else PriceHotelSaving.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() == 0) null else PriceDetail.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() == 0) null else OfferBanner.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() == 0) null else BookingData.CREATOR.createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<PriceData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
