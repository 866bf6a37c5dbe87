/*
 * Holds the parameters for validating a user. Unless the caller overrides them, the defaults ask
 * for masked data, a verified check, the identity_info extra field and the Consumer_Guest role.
 * The object can also be put into a Parcel, where writeToParcel and CREATOR write and read the
 * eight fields in one fixed order.
 */
package com.lormevan.consumer.social_login.models

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class ValidateUser(val user_id: String? = null,
                        val phone: String? = null,
                        val country_code: String? = null,
                        val email: String? = null,
                        val mask_data: Boolean = true,
                        val check_verified: Boolean = true,
                        val additional_fields: String = "identity_info",
                        val devise_role: String = "Consumer_Guest",
) : BaseModel(),Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(user_id)
        out.writeString(phone)
        out.writeString(country_code)
        out.writeString(email)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (mask_data) 1 else 0)
        out.writeInt(if (check_verified) 1 else 0)
        out.writeString(additional_fields)
        out.writeString(devise_role)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateUser> = object : Parcelable.Creator<ValidateUser> {
            // Reads in the same order as writeToParcel. The two !! calls throw a
            // NullPointerException if either of the last two strings reads back as null.
            override fun createFromParcel(parcel: Parcel) =
                ValidateUser(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<ValidateUser>(size)
        }
    }
}
