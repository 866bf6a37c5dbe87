/*
 * Holds a room price, a slasher price and a nullable list of nullable Discount entries, parsed by
 * Gson and moved through Parcels. The list is written as a presence flag, then its size, then for
 * each entry its own presence flag followed by the Discount's own parcel data. createFromParcel
 * mirrors that sequence exactly.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceConfig(
        @SerializedName("room_price")
        val roomPrice: String?,
        @SerializedName("discounts")
        val discounts: List<Discount?>?,
        @SerializedName("slasher_price")
        val slasherPrice: String?
) : Parcelable {

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<PriceConfig> = object : Parcelable.Creator<PriceConfig> {
            override fun createFromParcel(parcel: Parcel) = PriceConfig(
                    roomPrice = parcel.readString(),
                    discounts = parcel.readInt().let {
                        when (it) {
                            0 -> null
                            else -> mutableListOf<Discount?>().apply { repeat(parcel.readInt()) { add(if(parcel.readInt() == 0) null else Discount.CREATOR.createFromParcel(parcel)) } }
                        }
                    },
                    slasherPrice = parcel.readString()
            )
            override fun newArray(size: Int): Array<PriceConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(roomPrice)
        writeInt(discounts?.let { 1 } ?: 0)
        discounts?.let {
            writeInt(discounts.size)
            it.forEach {
                writeInt(it?.let { 1 } ?: 0)
                it?.writeToParcel(dest, flags)
            }
        }
        writeString(slasherPrice)
    }
}
