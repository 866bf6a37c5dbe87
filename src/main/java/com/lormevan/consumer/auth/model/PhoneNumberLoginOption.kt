/*
 * Describes a phone-number login choice, filled from JSON through Gson's serialized names and
 * passed between Android components as a Parcelable. writeToParcel writes the three nullable
 * strings and CREATOR reads them back in the same order. Any new field must therefore go at the
 * same position in both.
 */
package com.lormevan.consumer.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.auth.model.LoginOption

data class PhoneNumberLoginOption(
    @SerializedName("default_country_code") val defaultCountryCode: String? = null,
    @SerializedName("hint_message") val hintMessage: String? = null,
    @SerializedName("option_name") val name: String? = null
) : LoginOption() {
    /**
     * Fixed type code for this option; TrueCallerLoginOption in this package returns 2 instead.
     */
    override fun getType() = 1

    override fun getLabelForAnalytics() = "phone_number"

    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out) {
            writeString(defaultCountryCode)
            writeString(hintMessage)
            writeString(name)
        }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberLoginOption> =
            object : Parcelable.Creator<PhoneNumberLoginOption> {
                override fun createFromParcel(parcel: Parcel) =
                    PhoneNumberLoginOption(
                        defaultCountryCode = parcel.readString(),
                        hintMessage = parcel.readString(),
                        name = parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<PhoneNumberLoginOption>(size)
            }
    }
}
