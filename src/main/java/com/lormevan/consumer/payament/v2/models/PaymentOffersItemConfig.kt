/*
 * Wraps an optional PaymentOfferData as a payment option item that always reports the type and
 * mode "offer" and the type number 2006. Only the offer data is parcelled and nothing from
 * PaymentOptionItemConfig is written, so a copy rebuilt by createFromParcel carries just the data.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentOffersItemConfig constructor(
    @SerializedName("data") val data: PaymentOfferData? = null
) : PaymentOptionItemConfig() {

    override fun getType(): String = "offer"

    override fun getTypeInt(): Int = 2006

    override fun getModeName(): String? = "offer"

    override fun getPaymentMode(): String? = "offer"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentOffersItemConfig) return false
        if (!super.equals(other)) return false

        if (data != other.data) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 for null, otherwise 1 followed by the offer data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The offer is written inline rather than with writeParcelable, so no class name goes
            // into the parcel. The reader must therefore call PaymentOfferData.CREATOR directly
            // after reading the marker.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentOffersItemConfig> {
        override fun createFromParcel(parcel: Parcel): PaymentOffersItemConfig = PaymentOffersItemConfig(
                if (parcel.readInt() == 0) null else PaymentOfferData.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<PaymentOffersItemConfig?> = arrayOfNulls(size)
    }
}
