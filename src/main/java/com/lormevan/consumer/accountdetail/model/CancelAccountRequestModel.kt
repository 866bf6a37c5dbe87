/*
 * Carries two optional strings, userData and countryCode, which Gson maps to the user_data and
 * country_code JSON keys, and implements Parcelable so the object can pass between Android
 * components. writeToParcel and createFromParcel must use the same field order, because a parcel
 * stores values by position rather than by name.
 */
package com.lormevan.consumer.accountdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class CancelAccountRequestModel(
    @SerializedName("user_data")
    val userData: String?,
    @SerializedName("country_code")
    val countryCode: String?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userData)
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelAccountRequestModel> {
        override fun createFromParcel(parcel: Parcel): CancelAccountRequestModel {
            return CancelAccountRequestModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CancelAccountRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}
