/*
 * Holds a single bed price, a discount amount and two price strings, with Gson names for JSON and
 * Parcelable support. The two Int fields each go out as a presence flag plus a value, and the
 * strings go out directly. Reading must follow the same order of singleBedPrice, discount,
 * discountedPrice, slasherPrice, or every later field is misread.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PricingData(
        @SerializedName("single_bed_price")
        val singleBedPrice: Int?,
        @SerializedName("discount")
        val discount: Int?,
        @SerializedName("discounted_price")
        val discountedPrice: String?,
        @SerializedName("slasher_price")
        val slasherPrice: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PricingData> = object : Parcelable.Creator<PricingData> {
            override fun createFromParcel(parcel: Parcel) = PricingData(
                    singleBedPrice = parcel.readInt().let {
                        when (it) {
                            0 -> null
                            else -> parcel.readInt()
                        }
                    },
                    discount = parcel.readInt().let {
                        when (it) {
                            0 -> null
                            else -> parcel.readInt()
                        }
                    },
                    discountedPrice = parcel.readString(),
                    slasherPrice = parcel.readString()
            )
            override fun newArray(size: Int): Array<PricingData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(singleBedPrice?.let { 1 } ?: 0)
        singleBedPrice?.let { writeInt(it) }
        writeInt(discount?.let { 1 } ?: 0)
        discount?.let { writeInt(it) }
        writeString(discountedPrice)
        writeString(slasherPrice)
    }
}
