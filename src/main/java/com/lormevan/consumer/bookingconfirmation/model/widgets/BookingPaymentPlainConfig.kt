/*
 * Wraps BookingPaymentData with a title and a mutable CTA state as a diffable widget config,
 * identified by a fixed string type and a fixed integer type. It parcels the title as a nullable
 * string, then data and state each behind a 1/0 presence flag, and CREATOR reads them back in that
 * same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.common.DiffableOyoWidgetConfig

import com.google.gson.annotations.SerializedName

data class BookingPaymentPlainConfig(@SerializedName("title") val title: String? = null,
                                     @SerializedName("data") val data: BookingPaymentData? = null,
                                     var state: BookingPaymentWidgetCtaState? = null) : DiffableOyoWidgetConfig(), Parcelable {

    /**
     * Returns a diff built from the other config's type and this config's current state, or null
     * when no config is given. The other config's data and state are not compared.
     */
    override fun getDiffChange(config: DiffableOyoWidgetConfig?): DiffWidgetConfig<BookingPaymentWidgetCtaState>? {
        config?.let {
            return DiffWidgetConfig(it.getType(), state)
        }
        return null
    }

    override fun getType(): String = "booking_payment_status_plain"

    override fun getTypeInt(): Int = 192

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here (title, data flag, state flag) must match the constructor argument
     * order read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            data?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            state?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BookingPaymentPlainConfig> {
        override fun createFromParcel(parcel: Parcel): BookingPaymentPlainConfig {
            return BookingPaymentPlainConfig(parcel.readString(),
                    if (parcel.readInt() != 0) BookingPaymentData.CREATOR.createFromParcel(parcel) as BookingPaymentData else null,
                    if (parcel.readInt() != 0) BookingPaymentWidgetCtaState.CREATOR.createFromParcel(parcel) as BookingPaymentWidgetCtaState else null)
        }

        override fun newArray(size: Int): Array<BookingPaymentPlainConfig?> {
            return arrayOfNulls(size)
        }
    }
}
