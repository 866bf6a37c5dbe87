/*
 * Wraps an optional PaytmSdkUpiPaymentOptionData as a payment option config. The mode, display
 * name, mode name and image URL getters all read through to that data and return null when it is
 * absent. The type string and type number are fixed values. Parcelling writes a presence flag
 * followed by the nested data, and CREATOR reads them back in that same order.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaytmSdkUpiPaymentOptionItemConfig(
    @SerializedName("data")
    val data: PaytmSdkUpiPaymentOptionData? = null
) : PaymentOptionItemConfig() {
    override fun getPaymentMode(): String? = data?.mode

    override fun getType(): String = "paytm_upi"

    override fun getDisplayName(): String? = data?.modeName

    override fun getModeImageUrl(): String? = data?.imageUrl

    override fun getModeName(): String? = data?.modeName

    override fun getTypeInt(): Int = 2010

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaytmSdkUpiPaymentOptionItemConfig) return false
        // Equality requires the superclass state to match as well as data and type. hashCode folds
        // in the same values so that equal objects hash alike.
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

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marks absent data. A 1 is followed by the nested fields, which CREATOR reads only
        // when it sees the non-zero flag.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaytmSdkUpiPaymentOptionItemConfig> = object : Parcelable.Creator<PaytmSdkUpiPaymentOptionItemConfig> {
            override fun createFromParcel(parcel: Parcel) = PaytmSdkUpiPaymentOptionItemConfig(
                if (parcel.readInt() == 0) null else PaytmSdkUpiPaymentOptionData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<PaytmSdkUpiPaymentOptionItemConfig?>(size)
        }
    }
}
