/*
 * Holds the settings for a security input: its title, type, number and address placeholders, a
 * mask and the allowed characters. Gson fills these from JSON, and the object is written to and
 * rebuilt from an Android Parcel.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class SecurityDetails(
    @SerializedName("title")
    val securityTitle: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("number_placeholder")
    val numberHint: String? = null,
    @SerializedName("address_placeholder")
    val addressHint: String? = null,
    @SerializedName("number_mask")
    val mask: String? = null,
    @SerializedName("allowed_chars")
    val allowedChars: String?
) : BaseModel(), Parcelable {
    /**
     * Writes all six strings in constructor order. CREATOR reads them back by position alone, so
     * reordering either side would swap field values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(securityTitle)
        parcel.writeString(type)
        parcel.writeString(numberHint)
        parcel.writeString(addressHint)
        parcel.writeString(mask)
        parcel.writeString(allowedChars)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecurityDetails> = object : Parcelable.Creator<SecurityDetails> {
            // allowedChars has no default, so every constructor argument is supplied here. A null
            // written with writeString comes back as null from readString, so absent fields stay
            // absent.
            override fun createFromParcel(parcel: Parcel) = SecurityDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SecurityDetails?>(size)
        }
    }
}
