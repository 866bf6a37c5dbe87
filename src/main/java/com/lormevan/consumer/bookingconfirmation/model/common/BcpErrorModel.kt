/*
 * Carries an optional error message and a nullable flag for showing an error view, and parcels
 * them so that all three states of the flag survive.
 */
package com.lormevan.consumer.bookingconfirmation.model.common

import android.os.Parcel
import android.os.Parcelable

data class BcpErrorModel(
        val errorMessage: String?,
        val showErrorView: Boolean?
): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(errorMessage)
                // A presence int comes first: null writes only 0, and otherwise 1 is written
                // followed by the value as 1 or 0.
                if (showErrorView == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (showErrorView) 1 else 0)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<BcpErrorModel> {
                        override fun createFromParcel(parcel: Parcel) = BcpErrorModel(
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt() != 0)

                        override fun newArray(size: Int): Array<BcpErrorModel?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
