/*
 * Holds the optional error message of a payment OTP result, mapped from the "error_Message" JSON
 * key. It parcels as a single string that may be null, so the creator reads exactly one string
 * back. PaymentOtpPgResponse writes it inline, with no header of its own.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PaymentOtpResult(
    @SerializedName("error_Message") val errorMessage: String?,
) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOtpResult> = object : Parcelable.Creator<PaymentOtpResult> {

            override fun createFromParcel(parcel: Parcel): PaymentOtpResult = PaymentOtpResult(
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<PaymentOtpResult?> = arrayOfNulls(size)
        }
    }
}
