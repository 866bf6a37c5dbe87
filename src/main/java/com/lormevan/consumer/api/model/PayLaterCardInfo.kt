/*
 * Card details for a pay-later option, filled from JSON and carried across a Parcel as five
 * strings that are written and read in one fixed order.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayLaterCardInfo(
        val number: String?,
        val type: String?,
        val token: String?,
        @SerializedName("icon_url")
        val iconUrl: String?,
        @SerializedName("error_message")
        val errorMessage: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(type)
        parcel.writeString(token)
        parcel.writeString(iconUrl)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PayLaterCardInfo> {
        override fun createFromParcel(parcel: Parcel): PayLaterCardInfo {
            // The argument order must match writeToParcel: number, type, token, iconUrl,
            // errorMessage. Swapping two reads would quietly put one string into another field.
            return PayLaterCardInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PayLaterCardInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Parcel-based unmarshalling can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PayLaterCardInfo> = Creator()
    }
}
