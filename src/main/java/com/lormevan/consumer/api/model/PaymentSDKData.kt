/*
 * Pairs an SDK type string with optional SDKData, read from the "sdk_type" and "data" keys, and
 * makes the pair Parcelable. The parcel holds the type string, then an int presence flag, then
 * SDKData's fields only when the flag is 1. createFromParcel reads them in the same order.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PaymentSDKData(
    @SerializedName("sdk_type") val sdkType: String?,
    @SerializedName("data") val data: SDKData?
) : BaseModel(), Parcelable {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(sdkType)
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // SDKData writes into the same parcel with no length prefix. Its creator must read
            // exactly what it writes, or every later read shifts.
            data.writeToParcel(out, flag)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSDKData> = object : Parcelable.Creator<PaymentSDKData> {

            override fun createFromParcel(parcel: Parcel): PaymentSDKData = PaymentSDKData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else SDKData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<PaymentSDKData?> = arrayOfNulls(size)
        }
    }
}
