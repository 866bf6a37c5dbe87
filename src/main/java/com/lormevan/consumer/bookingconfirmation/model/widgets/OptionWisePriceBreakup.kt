/*
 * Pairs a payment category with an optional list of extra price breakup entries, and makes the
 * pair Parcelable. The list may be null, and so may any entry in it. The parcel layout therefore
 * uses two kinds of flag: one for the list, then one before each entry. createFromParcel reads
 * them back in exactly the order writeToParcel wrote them. If the two sides differ, every later
 * read is shifted.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.bookingconfirmation.model.api.PriceBreakUp

import com.google.gson.annotations.SerializedName

data class OptionWisePriceBreakup(
        @BookingPaymentCategory
        val category: String? = null,
        @SerializedName("additional_price_breakup")
        val additionalPriceBreakupList: List<PriceBreakUp?>? = null
): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OptionWisePriceBreakup> = object : Parcelable.Creator<OptionWisePriceBreakup> {

            override fun createFromParcel(parcel: Parcel): OptionWisePriceBreakup {
                val category = parcel.readString()
                // A leading flag marks whether the list was written; each item carries its own null flag
                val additionalPriceBreakupList = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<PriceBreakUp?>(size).apply {
                        for (i in 0 until size) {
                            // The entry flag is read before PriceBreakUp.CREATOR is called, so a
                            // null entry keeps its slot in the list instead of being dropped.
                            this.add(if (parcel.readInt() == 0) null else PriceBreakUp.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
                return OptionWisePriceBreakup(category, additionalPriceBreakupList)
            }

            override fun newArray(size: Int) = arrayOfNulls<OptionWisePriceBreakup>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        if (additionalPriceBreakupList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(additionalPriceBreakupList.size)
            for (v in additionalPriceBreakupList) {
                // Example: the list [a, null] is written as 1, 2, then 1 followed by a's fields,
                // then a single 0 for the null. It reads back as the same two-slot list.
                if (v == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    v.writeToParcel(out, flags)
                }
            }
        }
    }
}
