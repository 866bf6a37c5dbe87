/*
 * Carries a one-time password and its reference id. Gson reads them from JSON through the
 * serialized names, and the class is passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must stay in step, writing and reading both fields as strings in the
 * same order.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PaymentOtpModel(
    @SerializedName("otp") val otp: String,
    @SerializedName("reference_id") val referenceId: String
) :
    BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(otp)
        out.writeString(referenceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOtpModel> = object : Parcelable.Creator<PaymentOtpModel> {

            // The !! makes this throw if the parcel holds a null string for either field.
            override fun createFromParcel(parcel: Parcel): PaymentOtpModel = PaymentOtpModel(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<PaymentOtpModel?> = arrayOfNulls(size)
        }
    }
}
