/*
 * Holds the phone, code, country fields and consent flag of an auth verification request, mapped
 * to their JSON names. It parcels them as four strings followed by one int.
 */
package com.lormevan.consumer.auth.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class AuthVerificationRequestData(
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("country_code")
        val countryCode: String? = null,
        @SerializedName("country_iso_code")
        val countryIsoCode: String? = null,
        @SerializedName("consent_required")
        val consentRequired: Boolean = false ) : BaseModel(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(phone)
        writeString(code)
        writeString(countryCode)
        writeString(countryIsoCode)
        // The flag travels as an int: 1 for true, 0 for false.
        writeInt(if(consentRequired) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthVerificationRequestData> = object : Parcelable.Creator<AuthVerificationRequestData> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Arguments follow the write order; any nonzero int reads back as true, so a
                // written true is restored as true.
                AuthVerificationRequestData(readString(), readString(), readString(), readString(), readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<AuthVerificationRequestData>(size)
        }
    }
}
