/*
 * Carries only the booking status from the "status_data" key. It parcels it as a 1 or 0 presence
 * flag followed, when the flag is present, by the status's own inline fields.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData
import com.google.gson.annotations.SerializedName

data class BcpWizardPurchaseData(
    @SerializedName("status_data") val bcpStatusData: BookingStatusData? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bcpStatusData != null) {
            parcel.writeInt(1)
            bcpStatusData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<BcpWizardPurchaseData> {
        /**
         * Reads exactly one int flag and reads the status fields only if that flag is non-zero. A
         * parcel written with a null status therefore comes back with bcpStatusData null, the same
         * as the constructor default.
         */
        override fun createFromParcel(parcel: Parcel): BcpWizardPurchaseData {
            var bcpStatusData: BookingStatusData? = null
            if (parcel.readInt() != 0) {
                bcpStatusData = BookingStatusData.CREATOR.createFromParcel(parcel)
            }
            return BcpWizardPurchaseData(bcpStatusData)
        }

        override fun newArray(size: Int): Array<BcpWizardPurchaseData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BcpWizardPurchaseData> = Creator()
    }
}
