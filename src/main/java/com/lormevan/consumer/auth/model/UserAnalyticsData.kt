/*
 * Constructor properties travel through a Parcel when handed between Android components.
 * writeToParcel emits the booleans as 1 or 0 ints, then the strings, and the login time as a long,
 * all in declaration order. CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.lormevan.consumer.auth.model

import android.os.Parcel
import android.os.Parcelable

/*
Model to hold user inputs tracked through login/auth flows
*/
data class UserAnalyticsData(

    var isNewUser: Boolean = false,

    var isLoggedInViaTruecaller: Boolean = false,
    var retrievingSmsFromGoogleApi: Boolean = false,

    var referralCode: String?,

    var isReferralCodeAutoDetected: Boolean? = false,

    var screenName: String?,

    var timeTakenInLoginAfterPhoneNumSubmit: Long = 0

) : Parcelable {

    var isLoggedInViaChatApp: Boolean? = false
    var chatAppName: String? = ""

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (isNewUser) 1 else 0)

        writeInt(if (isLoggedInViaTruecaller) 1 else 0)
        writeInt(if (retrievingSmsFromGoogleApi) 1 else 0)

        writeString(referralCode)
        // The nullable Boolean is written as a presence flag followed by a value: null gives 0,
        // true gives 1 then 1, and false gives 1 then 0. The reader returns null on a 0 flag and
        // otherwise reads the second int.
        writeInt(
            isReferralCodeAutoDetected?.let {
                writeInt(1)
                if (it) 1 else 0
            } ?: 0
        )
        writeString(screenName)

        writeLong(timeTakenInLoginAfterPhoneNumSubmit)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserAnalyticsData> =
            object : Parcelable.Creator<UserAnalyticsData> {
                override fun createFromParcel(parcel: Parcel) = UserAnalyticsData(
                    isNewUser = parcel.readInt() != 0,
                    isLoggedInViaTruecaller = parcel.readInt() != 0,
                    retrievingSmsFromGoogleApi = parcel.readInt() != 0,
                    referralCode = parcel.readString(),
                    isReferralCodeAutoDetected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    screenName = parcel.readString(),
                    timeTakenInLoginAfterPhoneNumSubmit = parcel.readLong()
                )

                override fun newArray(size: Int) = arrayOfNulls<UserAnalyticsData>(size)
            }
    }
}
