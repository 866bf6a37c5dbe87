/*
 * Wraps an optional country code string, read by Gson from the JSON key country_code, and carries
 * it through a Parcel.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextFieldData(
    @SerializedName("country_code")
    var countryCode : String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The single string is the whole payload, so createFromParcel reads one string back.
        // writeString accepts null, so no presence flag is needed.
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextFieldData> {
        override fun createFromParcel(parcel: Parcel): TextFieldData {
            return TextFieldData(parcel.readString())
        }

        override fun newArray(size: Int): Array<TextFieldData?> {
            return arrayOfNulls(size)
        }
    }

}
