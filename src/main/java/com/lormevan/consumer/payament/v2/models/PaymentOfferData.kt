/*
 * Holds one payment offer parsed by Gson and makes it Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order. The upfront flag takes one int when
 * it is null and two otherwise, so any added or reordered field has to change both sides together.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.PaymentOfferTnc
import com.lormevan.consumer.core.api.model.BaseModel

data class PaymentOfferData constructor(
        @SerializedName("image") val paymentOfferImage: String?,
        @SerializedName("title") val paymentOfferDescription: String?,
        @SerializedName("description") val description: String? = null,
        @SerializedName("is_top") val showUpfront: Boolean? = false,
        @SerializedName("tnc") val tnc: PaymentOfferTnc? = null,
        val paymentOfferTncLink: String? = null
):BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentOfferImage)
        parcel.writeString(paymentOfferDescription)
        parcel.writeString(description)
        // 0 for null, otherwise 1 followed by the value
        parcel.writeInt(showUpfront?.also { parcel.writeInt(1) }.let { if(it==true)1 else 0 })
        parcel.writeParcelable(tnc, flags)
        parcel.writeString(paymentOfferTncLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentOfferData> {
        override fun createFromParcel(parcel: Parcel): PaymentOfferData = PaymentOfferData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0)null else parcel.readInt() != 0,
                parcel.readParcelable<PaymentOfferTnc>(PaymentOfferData::class.java.classLoader),
                parcel.readString()
        )
        override fun newArray(size: Int): Array<PaymentOfferData?> = arrayOfNulls(size)
    }
}
