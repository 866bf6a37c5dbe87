/*
 * Carries a price summary for the booking confirmation: a heading, a final amount, a discount
 * colour, and two lists of breakdown entries, all filled by Gson from the snake_case JSON keys.
 * For Parcel transport, the strings go first, followed by each list. A list is encoded as a
 * presence flag, its size, and then a per-element flag with that element's own parcel data. The
 * constructor mirrors writeToParcel step by step, and element bodies are delegated to the element
 * types' CREATOR and writeToParcel.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.bookingconfirmation.model.api.PriceBreakUp

data class PricingDetail(
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("final_amount")
    val finalAmount: String? = null,
    @SerializedName("discount_price_colour")
    val discountColour: String? = null,
    @SerializedName("price_break_up_list")
    val priceBreakupList:List<PriceBreakUp?>? = null,
    @SerializedName("user_option_wise_price_breakup")
    val optionWisePriceBreakup: List<OptionWisePriceBreakup?>? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let {
            val t = mutableListOf<PriceBreakUp?>()
            repeat(source.readInt()) {
                // When the element flag is 0, takeIf yields null and the elvis adds a null entry,
                // so positions are kept. add returns true otherwise, so the elvis does not also
                // run.
                source.readInt().takeIf { it != 0 }?.let { t.add(PriceBreakUp.CREATOR.createFromParcel(source)) } ?: t.add(null)
            }
            t
        },
        source.readInt().takeIf { it != 0 }?.let {
            val t = mutableListOf<OptionWisePriceBreakup?>()
            repeat(source.readInt()) {
                source.readInt().takeIf { it != 0 }?.let { t.add(OptionWisePriceBreakup.CREATOR.createFromParcel(source)) } ?: t.add(null)
            }
            t
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(heading)
            writeString(finalAmount)
            writeString(discountColour)
            writeInt((if (priceBreakupList == null) 0 else 1))
            // The write order here is flag, size, then element flags and bodies, which must match
            // the read loop in the constructor.
            priceBreakupList?.let { it ->
                writeInt(it.size)
                it.forEach {
                    writeInt((if (it == null) 0 else 1))
                    it?.writeToParcel(this, flags)
                }
            }
            // The second list follows the first directly in the parcel, so its data starts only
            // after the last element of priceBreakupList.
            writeInt((if (optionWisePriceBreakup == null) 0 else 1))
            optionWisePriceBreakup?.let { it ->
                writeInt(it.size)
                it.forEach {
                    writeInt((if (it == null) 0 else 1))
                    it?.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingDetail> = object : Parcelable.Creator<PricingDetail> {
            override fun createFromParcel(source: Parcel): PricingDetail = PricingDetail(source)
            override fun newArray(size: Int): Array<PricingDetail?> = arrayOfNulls(size)
        }
    }

}
