/*
 * Nullable booking payment entity, booking number and hotel id, made Parcelable so Android can put
 * them in a Parcel and rebuild them.
 */
package com.symerel.consumer.api.model.booking

import android.os.Parcel
import android.os.Parcelable
import com.symerel.consumer.modules.booking.BookingPaymentEntity
import kotlin.jvm.JvmField

data class BookingNowPayment (
        var bookingPaymentEntity: BookingPaymentEntity?,
        var bookingNo: String?,
        var HotelId: Int?): Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, so changing one order without the
     * other breaks reading.
     */
    constructor(source: Parcel) : this(
    source.readParcelable<BookingPaymentEntity>(BookingPaymentEntity::class.java.classLoader),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?
            )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(bookingPaymentEntity, 0)
        writeString(bookingNo)
        // writeValue records the value's type, so a null HotelId is read back as null.
        writeValue(HotelId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingNowPayment> = object : Parcelable.Creator<BookingNowPayment> {
            override fun createFromParcel(source: Parcel): BookingNowPayment = BookingNowPayment(source)
            override fun newArray(size: Int): Array<BookingNowPayment?> = arrayOfNulls(size)
        }
    }
}
