/*
 * Carries an optional list of price breakup rows and moves it through a Parcel. The list is
 * written as a presence flag, then its size, then each item in sequence. createFromParcel reads
 * the size first to know how many PriceBreakUpItem records follow, and sizes its ArrayList to
 * match.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.PriceBreakUpItem

data class FuturePaymentInfo(
        @SerializedName("price_breakup_list") val priceBreakUpItems: List<PriceBreakUpItem> ? = null
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 flag, while an empty list writes 1 and then a size of 0.
        // The two therefore come back from the round trip as different values.
        if (priceBreakUpItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceBreakUpItems.size)
            for (i in 0 until priceBreakUpItems.size) {
                priceBreakUpItems[i].writeToParcel(parcel, flags)
            }
        }
    }

    companion object{
        @JvmField
        val CREATOR  = object : Parcelable.Creator<FuturePaymentInfo>{

            override fun createFromParcel(parcel: Parcel): FuturePaymentInfo {
                val priceBreakUpItems = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val priceBreakUpItem = ArrayList<PriceBreakUpItem>(size)
                    for (i in 0 until size){
                        priceBreakUpItem.add(PriceBreakUpItem.CREATOR.createFromParcel(parcel))
                    }
                    priceBreakUpItem
                }
                return FuturePaymentInfo(priceBreakUpItems)
            }

            override fun newArray(size: Int): Array<FuturePaymentInfo?> {
               return arrayOfNulls(size)
            }

        }
    }
}
