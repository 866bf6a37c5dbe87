/*
 * Describes one selectable payment option, with display texts, prices and optional CTAData, and
 * flattens it into a Parcel. The five strings go first in declaration order, then an int flag that
 * tells whether CTAData follows.
 */
package com.lormevan.consumer.payament.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.hotel_v2.model.common.CTAData

import com.google.gson.annotations.SerializedName

data class PaymentOption(
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subTitle: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("slasher_price")
    val slasherPrice: String?,
    @SerializedName("data")
    val ctaData: CTAData?
) : Parcelable {
    class Creator : Parcelable.Creator<PaymentOption> {
        override fun createFromParcel(input: Parcel): PaymentOption{
            return PaymentOption(
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                if (input.readInt() != 0) CTAData.CREATOR.createFromParcel(input) else null
            )
        }

        override fun newArray(size: Int): Array<PaymentOption?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, sizeOfObject: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(price)
        parcel.writeString(slasherPrice)
        if (ctaData != null) {
            parcel.writeInt(1)
            ctaData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Exposes the Creator as the static CREATOR field that Parcelable requires.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOption> = Creator()
    }

}
