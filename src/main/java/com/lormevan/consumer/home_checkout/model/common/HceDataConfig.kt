/*
 * Carries an optional invoice number and a location-permission flag that can be passed through a
 * Parcel. The string is written first and the flag second, and the creator reads them back in that
 * order.
 */
package com.lormevan.consumer.home_checkout.model.common

import android.os.Parcel
import android.os.Parcelable

data class HceDataConfig(var invoiceNumber: String? = null,
                         var hasLocationPermission: Boolean = false) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(invoiceNumber)
        // Stored as 1 or 0, and the reader treats any nonzero value as true.
        writeInt(if (hasLocationPermission) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HceDataConfig> =
            object : Parcelable.Creator<HceDataConfig> {
                override fun createFromParcel(parcel: Parcel): HceDataConfig =
                    HceDataConfig(parcel.readString(), parcel.readInt() != 0)

                override fun newArray(size: Int): Array<HceDataConfig?> = arrayOfNulls(size)
            }
    }

}
