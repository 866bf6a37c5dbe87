/*
 * Splits a cancellation charge into wallet, payment and total amounts, kept as strings from the
 * JSON fields, and parcels them. Unlike the neighbouring models, it does not extend BaseModel.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CancelChargeAmounts(

    @SerializedName("oyo_wallet") val oyoWallet: String?,
    @SerializedName("payment") val payment: String?,
    @SerializedName("total") val total: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields go out as oyoWallet, payment, total. createFromParcel passes the three reads to
        // the constructor by position, so both orders must match.
        parcel.writeString(oyoWallet)
        parcel.writeString(payment)
        parcel.writeString(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("UNCHECKED_CAST")
    class Creator : Parcelable.Creator<CancelChargeAmounts> {

        override fun createFromParcel(parcel: Parcel): CancelChargeAmounts {
            return CancelChargeAmounts(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CancelChargeAmounts?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelChargeAmounts> = Creator()
    }

}
