/*
 * Bundles a callback id, its PaymentCallbackType and the PaymentCallbackObject into one parcelable
 * request. The nested object is written straight into the same Parcel after the id and type, with
 * no presence flag, so the reader must follow the same order.
 */
package com.lormevan.consumer.payament.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PaymentCallbackRequest(
    @SerializedName("callback_id")
    val transactionId: String,
    @SerializedName("callback_type")
    val callbackType: PaymentCallbackType,
    @SerializedName("callback")
    val callback: PaymentCallbackObject
) : BaseModel(), Parcelable {

    class Creator : Parcelable.Creator<PaymentCallbackRequest> {

        override fun createFromParcel(input: Parcel): PaymentCallbackRequest {
            return PaymentCallbackRequest(
                input.readString(),
                PaymentCallbackType.valueOf(input.readString()),
                PaymentCallbackObject.CREATOR.createFromParcel(input)
            )
        }

        override fun newArray(size: Int): Array<PaymentCallbackRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, sizeOfObject: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(callbackType.name)
        callback.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCallbackRequest> = Creator()
    }
}
