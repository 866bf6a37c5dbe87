/*
 * Bundles optional booking and payment requirement objects with a raw request JSON string and
 * carries them across a Parcel. Each nested object is written inline behind a presence int and
 * rebuilt by its own CREATOR, so the write order here must match the constructor's read order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class PayNowBookingRequirements(
    @SerializedName("booking_data") val bookingData: BookingRequirements?,
    @SerializedName("booking_payment_data") val bookingPaymentData: BookingPaymentData?,
    @SerializedName("request_json") val requestJson: String?,
) : BaseModel(), Parcelable {

    // Nested parcelables are preceded by a presence flag (1 = present, 0 = null)
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) BookingRequirements.CREATOR.createFromParcel(parcel) as BookingRequirements else null,
        if (parcel.readInt() != 0) BookingPaymentData.CREATOR.createFromParcel(parcel) as BookingPaymentData else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested object writes its own fields straight into this parcel, so its CREATOR must
        // consume exactly those bytes before requestJson is read.
        bookingData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        bookingPaymentData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(requestJson)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayNowBookingRequirements> {
        override fun createFromParcel(parcel: Parcel): PayNowBookingRequirements {
            return PayNowBookingRequirements(parcel)
        }

        override fun newArray(size: Int): Array<PayNowBookingRequirements?> {
            return arrayOfNulls(size)
        }
    }
}
