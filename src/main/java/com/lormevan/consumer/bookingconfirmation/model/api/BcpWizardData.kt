/*
 * Wraps an optional BcpWizard under the "data" key and parcels it as a presence flag followed by
 * the wizard's inline fields.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BcpWizardData(
    @SerializedName("data") val data: BcpWizard?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            // A leading 1 tells createFromParcel to hand the rest of the parcel to
            // BcpWizard.CREATOR. A leading 0 yields a BcpWizardData whose data is null.
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<BcpWizardData> {
        override fun createFromParcel(parcel: Parcel): BcpWizardData {
            var bcpData: BcpWizard? = null
            if (parcel.readInt() != 0) {
                bcpData = BcpWizard.CREATOR.createFromParcel(parcel)
            }
            return BcpWizardData(bcpData)
        }

        override fun newArray(size: Int): Array<BcpWizardData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BcpWizardData> = Creator()
    }
}
