/*
 * Carries the booking, pay-later info, payment aggregator, card details and payment flags as one
 * Parcelable, so they can be written to a Parcel and rebuilt from it; Gson maps only the booking
 * field by an explicit key. writeToParcel and createFromParcel must keep the same field order.
 * Nullable fields without their own null handling get a 0/1 presence int first, and booleans are
 * stored as ints.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.payament.model.PaylaterBookingInfo
import com.lormevan.consumer.payament.model.StoredCard
import com.google.gson.annotations.SerializedName

data class BcpPaymentNavigationData(
    @SerializedName("booking") val bookingData: Booking? = null,
    var payLaterBookingInfo: PaylaterBookingInfo? = null,
    var paymentAggregator: Int? = null,
    var cardCvv: String? = null,
    var paymentCard: StoredCard? = null,
    var isPendingPaymentCase: Boolean = false,
    var isSavedCardPayment: Boolean = false,
    var showOtherPaymentMethods: Boolean = false,
    var prepaidPaymentType: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bookingData, flags)
        // payLaterBookingInfo's own writeToParcel cannot record null, so a 0 or 1 marker goes
        // first; createFromParcel reads this marker before it calls PaylaterBookingInfo.CREATOR.
        if (payLaterBookingInfo == null) {
            parcel.writeInt(0x00)
        } else {
            parcel.writeInt(0x01)
            payLaterBookingInfo?.writeToParcel(parcel, flags)
        }
        // Int? has no null form in a Parcel, so a marker precedes it; for example, null writes
        // just 0, while 5 writes 1 and then 5.
        if (paymentAggregator == null) {
            parcel.writeInt(0x00)
        } else {
            parcel.writeInt(0x01)
            parcel.writeInt(paymentAggregator!!)
        }
        parcel.writeString(cardCvv)
        parcel.writeParcelable(paymentCard, flags)
        // Each boolean goes in as 1 or 0 and is read back with != 0, so any nonzero int becomes
        // true.
        parcel.writeInt(if (isPendingPaymentCase) 0x01 else 0x00)
        parcel.writeInt(if (isSavedCardPayment) 0x01 else 0x00)
        parcel.writeInt(if (showOtherPaymentMethods) 0x01 else 0x00)
        parcel.writeString(prepaidPaymentType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BcpPaymentNavigationData> {
        override fun createFromParcel(parcel: Parcel): BcpPaymentNavigationData {
            // The arguments are positional and follow the exact write order. Moving a field in
            // writeToParcel without moving it here shifts every later read.
            return BcpPaymentNavigationData(
                parcel.readParcelable(BcpPaymentNavigationData::class.java.classLoader),
                parcel.readInt().let {
                    if (it == 0) null else PaylaterBookingInfo.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    // The marker is read first, and only a nonzero marker takes the next int as
                    // the value.
                    if (it == 0) null else parcel.readInt()
                },
                parcel.readString(),
                parcel.readParcelable(BcpPaymentNavigationData::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BcpPaymentNavigationData?> {
            return arrayOfNulls(size)
        }
    }

}
