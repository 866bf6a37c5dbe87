/*
 * Holds OTP counts, a timeout and contact details read from JSON, and lets them cross a Parcel.
 * Parcel reads are positional, so writeToParcel and Creator.createFromParcel must handle count,
 * timeOut, phone, email and retryCount in that same order. Each Int is preceded by a presence
 * flag.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Otp Model class
 */
data class Otp(
        @SerializedName("otp_count")
        val count: Int?,
        @SerializedName("timeout")
        val timeOut: Int? = 2,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("retry_count")
        val retryCount: Int? = 3
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is preceded by a flag: 1 when present, 0 when null
        if (count != null) {
            parcel.writeInt(1)
            parcel.writeInt(count)
        } else {
            parcel.writeInt(0)
        }
        if (timeOut != null) {
            parcel.writeInt(1)
            parcel.writeInt(timeOut)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(phone)
        parcel.writeString(email)
        if (retryCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(retryCount)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Otp> {
        override fun createFromParcel(parcel: Parcel): Otp {
            // Every argument is passed explicitly, so the defaults of 2 and 3 never apply here and
            // a parcelled null stays null. For example, a null timeOut was written as a lone 0, so
            // its flag read yields null and the next read moves on to phone.
            return Otp(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<Otp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Otp> = Creator()
    }
}
