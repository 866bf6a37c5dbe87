/*
 * Pairs an optional RequestUrlBody with optional StayTypeDetails for parceling, each behind an int
 * flag, and createFromParcel must read the two sections in write order, body first.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

data class StaySelectionBody(
    val body: RequestUrlBody? = null,
    val stayTypeDetails: StayTypeDetails?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With body null and details present, the parcel holds 0, then 1, then the details bytes.
        body?.let {
            parcel.writeInt(1)
            body.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        stayTypeDetails?.let {
            parcel.writeInt(1)
            stayTypeDetails.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaySelectionBody> {
        override fun createFromParcel(parcel: Parcel): StaySelectionBody {
            // Reading the flags in the opposite order would hand the details bytes to
            // RequestUrlBody.CREATOR.
            return StaySelectionBody(
                if (parcel.readInt() != 0)
                RequestUrlBody.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0)
                StayTypeDetails.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<StaySelectionBody?> {
            return arrayOfNulls(size)
        }
    }
}
