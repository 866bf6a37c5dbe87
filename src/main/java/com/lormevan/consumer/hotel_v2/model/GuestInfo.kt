/*
 * Holds a guest's profile id, contact details, verification flags and name, filled from JSON and
 * parcelled. Strings are written directly, while each nullable Boolean takes one or two ints so
 * that null, false and true stay distinct. CREATOR reads every value in the same order
 * writeToParcel writes it.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GuestInfo(
    @SerializedName("user_profile_id")
    var userProfileId: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("country_code")
    var countryCode: String? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("phone_verified")
    var isPhoneVerified: Boolean? = null,

    @SerializedName("email_verified")
    var isEmailVerified: Boolean? = null,

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuestInfo> {
            override fun createFromParcel(source: Parcel): GuestInfo = GuestInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null,
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<GuestInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userProfileId)
        dest.writeString(email)
        dest.writeString(countryCode)
        dest.writeString(phone)
        // Encodes null as a single 0, false as 1,0 and true as 1,1. For example, a true phone flag
        // and a null email flag write 1,1,0.
        isPhoneVerified.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } else {
                dest.writeInt(0)
            }
        }
        isEmailVerified.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } else {
                dest.writeInt(0)
            }
        }
        // The names come after the two flag groups, so the reader must consume those ints before
        // it reads them.
        dest.writeString(firstName)
        dest.writeString(lastName)
    }
}
