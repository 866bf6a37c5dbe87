/*
 * Holds a title and an optional list of payment offers; Gson fills it from JSON through the
 * serialized names, and it is also Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order. That order is the title string, then a flag for
 * whether the list is present, then its size, then each offer in its own format.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class OfferData(
        @SerializedName("title")
        val title: String?,
        @SerializedName("offers")
        val offerList: ArrayList<BcpPaymentOffer>?
) : BaseModel(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OfferData> = object : Parcelable.Creator<OfferData> {

            override fun createFromParcel(parcel: Parcel): OfferData {
                val title = parcel.readString()
                // A leading flag marks whether the list was written at all
                val offerList = if (parcel.readInt() != 0) {
                    // Example: a two-offer list is written as 1, 2 and then both offers, so size
                    // reads 2 and the loop reads exactly two offer records.
                    val size = parcel.readInt()
                    ArrayList<BcpPaymentOffer>(size).apply {
                        for (i in 0 until size) {
                            this.add(BcpPaymentOffer.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
                return OfferData(title, offerList)
            }

            override fun newArray(size: Int) = arrayOfNulls<OfferData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // A null list writes only 0, so it reads back as null; an empty list writes 1, 0 and reads
        // back as an empty list.
        if (offerList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(offerList.size)
            for (v in offerList) {
                v.writeToParcel(out, flags)
            }
        }
    }
}
