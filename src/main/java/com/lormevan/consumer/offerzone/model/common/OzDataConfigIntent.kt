/*
 * Carries an optional user type across Android components by writing it into a Parcel and
 * rebuilding it from one; the fields must be read in the order they are written.
 */
package com.lormevan.consumer.offerzone.model.common

import android.os.Parcel
import android.os.Parcelable

data class OzDataConfigIntent(
    var userType: String? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OzDataConfigIntent> =
            object : Parcelable.Creator<OzDataConfigIntent> {
                // Reads the single string that writeToParcel writes, so a null userType comes back
                // as null.
                override fun createFromParcel(parcel: Parcel): OzDataConfigIntent =
                    OzDataConfigIntent(
                        userType = parcel.readString()
                    )

                override fun newArray(size: Int): Array<OzDataConfigIntent?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userType)
    }
}
