/*
 * Holds cart summary values parsed by Gson. Because amount has no @SerializedName, Gson maps it by
 * its field name. The Parcel layout is: an optional int iconCode, three strings, an optional list
 * of display items, an optional CTA, and an optional int amount. Every optional value is preceded
 * by a 1/0 flag. Nested items and the CTA write themselves inline, with no class name, so
 * createFromParcel must read each of them with its concrete CREATOR, in this exact order.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class CartData(
    @SerializedName("icon_code")
    val iconCode: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("slasher_price")
    val slasherPrice: String? = null,
    @SerializedName("items")
    val displayItems: List<TitleIconCtaInfo>? = null,
    @SerializedName("cta")
    val cta: CTA? = null,
    val amount: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An iconCode of 5 is written as 1, 5 and read back as 5. A null iconCode is written as a
        // single 0.
        if (iconCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        }
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(slasherPrice)
        if (displayItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayItems.size)
            displayItems.forEach {
                // Each item writes its fields directly, without a type tag. The reader therefore
                // uses TitleIconCtaInfo.CREATOR for each one, and the item count must come first.
                it.writeToParcel(parcel, flags)
            }
        }
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The CTA is written inline after its flag, which matches the read through
            // CTA.CREATOR.
            cta.writeToParcel(parcel, flags)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartData> {
        override fun createFromParcel(parcel: Parcel): CartData {
            val iconCode = if (parcel.readInt() == 0) null else parcel.readInt()
            val title = parcel.readString()
            val price = parcel.readString()
            val slasherPrice = parcel.readString()
            val displayItems = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized to the count and filled by reading one TitleIconCtaInfo
                // per iteration.
                ArrayList<TitleIconCtaInfo>(size).also {
                    repeat(size) { _ ->
                        it.add(TitleIconCtaInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val cta = if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
            val amount = if (parcel.readInt() == 0) null else parcel.readInt()
            // Arguments are passed in declaration order, because the constructor is positional.
            return CartData(iconCode, title, price, slasherPrice, displayItems, cta, amount)
        }

        override fun newArray(size: Int): Array<CartData?> {
            return arrayOfNulls(size)
        }
    }
}
