/*
 * Wraps optional PaymentOfferData under the "data" JSON key and writes it to a Parcel. The layout
 * is a presence flag followed by the nested data's own fields, read back by the private
 * constructor through CREATOR.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PaymentOffer(@field:SerializedName("data") val data: PaymentOfferData?) : BaseModel(),
    Parcelable {

    /**
     * 0 means no data was written, so nothing more is read. 1 hands the rest of the parcel to
     * PaymentOfferData.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else PaymentOfferData.CREATOR.createFromParcel(parcel)
    )

    /**
     * The flag has to come before the data so the constructor knows whether to read any further.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentOffer> {
        override fun createFromParcel(parcel: Parcel): PaymentOffer {
            return PaymentOffer(parcel)
        }

        override fun newArray(size: Int): Array<PaymentOffer?> {
            return arrayOfNulls(size)
        }
    }
}
