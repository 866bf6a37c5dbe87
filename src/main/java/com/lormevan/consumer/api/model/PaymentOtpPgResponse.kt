/*
 * Wraps an optional PaymentOtpResult found under the "result" key and makes it Parcelable.
 * Nullness is stored as an int flag written ahead of the nested object. The creator reads that
 * flag before deciding whether to hand off to PaymentOtpResult.CREATOR.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PaymentOtpPgResponse(@SerializedName("result") val result: PaymentOtpResult?) : BaseModel(),
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        // A 0 flag marks null and nothing follows it. A 1 means PaymentOtpResult's own fields come
        // next in the same parcel.
        if (result == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            result.writeToParcel(out, flag)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOtpPgResponse> = object : Parcelable.Creator<PaymentOtpPgResponse> {

            override fun createFromParcel(parcel: Parcel): PaymentOtpPgResponse = PaymentOtpPgResponse(
                if (parcel.readInt() == 0) null else PaymentOtpResult.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<PaymentOtpPgResponse?> = arrayOfNulls(size)
        }
    }
}
