/*
 * Carries the guest's contact details and an optional flag for creating a guest, with JSON names
 * for Gson and a Parcel form for passing between Android components. writeToParcel and
 * createFromParcel handle the four strings in the same order, then the flag.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class BookingUserInfo(
        @SerializedName("country_code") val countryCode: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("phone") val phoneNo: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("should_create_guest") val shouldCreateGuest: Boolean? = null) : BaseModel(), Parcelable {
    companion object CREATOR : Parcelable.Creator<BookingUserInfo> {
        override fun createFromParcel(parcel: Parcel): BookingUserInfo {
            return BookingUserInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BookingUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(name)
        parcel.writeString(phoneNo)
        parcel.writeString(email)
        // A Boolean? needs two ints to keep all three states. Null is written as 0, false as 1, 0,
        // and true as 1, 1.
        if (shouldCreateGuest == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldCreateGuest) 1 else 0)
        }
    }
}
