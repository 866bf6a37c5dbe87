/*
 * Describes a payment timeout: the text shown before and after a timer, plus a timeout timestamp.
 * All three are optional and read from JSON by Gson. When parcelled, the two strings are written
 * first, then the timestamp behind an int presence flag, because a nullable Long cannot go
 * straight to writeLong.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PaymentTimeOutDetails(
    @SerializedName("timer_prefix") val timerPrefix: String?,
    @SerializedName("timer_suffix") val timerSuffix: String?,
    @SerializedName("timeout_timestamp") val timeout: Long?
) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(timerPrefix)
        out.writeString(timerSuffix)
        // For a timeout of 1700 the parcel gets 1 then 1700. For null it gets only 0, and the
        // creator then skips readLong.
        if (timeout == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(timeout)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentTimeOutDetails> = object : Parcelable.Creator<PaymentTimeOutDetails> {

            override fun createFromParcel(parcel: Parcel): PaymentTimeOutDetails = PaymentTimeOutDetails(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )

            override fun newArray(size: Int): Array<PaymentTimeOutDetails?> = arrayOfNulls(size)
        }
    }
}
