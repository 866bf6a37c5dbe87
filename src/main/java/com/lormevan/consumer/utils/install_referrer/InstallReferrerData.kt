/*
 * Holds install referrer details (the referrer string, install and click times, and an
 * instant-experience flag) as a Gson-mapped model that can also travel through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must agree on field order: the string comes first,
 * then three nullable values, each behind an int presence flag.
 */
package com.lormevan.consumer.utils.install_referrer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class InstallReferrerData(

    @SerializedName("referrer_string")
    val referrerString: String? = null,

    @SerializedName("app_install_time")
    val appInstallTime: Long? = null,

    @SerializedName("referrer_click_time")
    var referrerClickTime: Long? = null,

    @SerializedName("instant_experience_launched")
    var instantExperienceLaunched: Boolean? = null,

    ) : BaseModel(), Parcelable {

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(referrerString)
            if (appInstallTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(appInstallTime)
            }
            if (referrerClickTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The branch runs only when the value was non-null at the check, so the 0 fallback
                // only satisfies the compiler for this mutable property.
                writeLong(referrerClickTime ?: 0)
            }
            if (instantExperienceLaunched == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, false is written as flag 1 followed by 0, and null as a single 0.
                writeInt(if (instantExperienceLaunched as Boolean) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InstallReferrerData> {
        /**
         * Reads come in the same order as the writes. The string has no flag because Parcel string
         * methods carry null themselves, and a 0 flag yields null without reading a value.
         */
        override fun createFromParcel(parcel: Parcel) = InstallReferrerData(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun newArray(size: Int) = arrayOfNulls<InstallReferrerData?>(size)
    }
}
