/*
 * Wraps the partial-payment data and a mutable CTA state as a diffable widget config with a fixed
 * string type and integer type. getDiffChange passes the current state along for widget updates.
 * The config is parcelled as a presence flag plus data, then a presence flag plus state, and the
 * private constructor reads them back in that same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.common.DiffableOyoWidgetConfig

data class BookingPartialPaymentWidgetConfig(
    @SerializedName("data")
    val data: BookingPartialPaymentData? = null,

    var state: BookingPaymentWidgetCtaState? = null

) : DiffableOyoWidgetConfig() {
    override fun getType(): String = "booking_partial_payment"

    override fun getTypeInt(): Int = 291

    /**
     * Returns null only when config is null. Otherwise it pairs the other config's type with this
     * config's state, without comparing states. For example, with state S and a config of type
     * "x", the result is DiffWidgetConfig("x", S).
     */
    override fun getDiffChange(config: DiffableOyoWidgetConfig?):
            DiffWidgetConfig<BookingPaymentWidgetCtaState?>? {

        return if (config == null) {
            null
        } else {
            DiffWidgetConfig(config.type, state)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Data is read before state, matching the write order below.
     */
    private constructor(_in: Parcel) : this(
        if (_in.readInt() == 0) null else BookingPartialPaymentData.CREATOR.createFromParcel(_in),
        if (_in.readInt() == 0) null else BookingPaymentWidgetCtaState.CREATOR.createFromParcel(_in)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.also {
            if (data == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                data.writeToParcel(out, flags)
            }

            // Because state is a var, the compiler cannot smart-cast it after the null check,
            // which is why the write uses a safe call.
            if (state == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                state?.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingPartialPaymentWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): BookingPartialPaymentWidgetConfig {
                return BookingPartialPaymentWidgetConfig(parcel)
            }

            override fun newArray(size: Int): Array<BookingPartialPaymentWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
