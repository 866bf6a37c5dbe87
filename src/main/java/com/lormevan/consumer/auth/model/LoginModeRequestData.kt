/*
 * Holds the phone number, country code and ISO code submitted when choosing a login mode, plus
 * phoneNumberSubmitTime. It parcels them as three strings and then a long.
 */
package com.lormevan.consumer.auth.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

data class LoginModeRequestData(
        val phone: String? = null,
        val countryCode: String? = null,
        val countryIsoCode: String? = null,
        val phoneNumberSubmitTime : Long )
    : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(phone)
        writeString(countryCode)
        writeString(countryIsoCode)
        writeLong(phoneNumberSubmitTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginModeRequestData> = object : Parcelable.Creator<LoginModeRequestData> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Must read in the same order writeToParcel wrote; the long comes last and, being
                // non-null, needs no presence marker.
                LoginModeRequestData(readString(), readString(), readString(), readLong())
            }

            override fun newArray(size: Int) = arrayOfNulls<LoginModeRequestData>(size)
        }
    }
}
