/*
 * Configures the booking detail card widget from parsed card data, an optional partial-payment
 * config and a transient state that Gson skips. getDiffChange passes the current state on as a
 * diff. writeToParcel and CREATOR share one order: a flag and body for data, a flag and body for
 * the partial-payment config, then state as a generic value.
 */
package com.lormevan.consumer.booking.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.common.DiffableOyoWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig

data class BookingCardWidgetConfig(
        @SerializedName("data")
        val data: BookingDetailCardData? = null,
        var partialPaymentWidgetConfig: BookingPartialPaymentWidgetConfig?,
        @Transient var state: BookingCardWidgetState<*>? = null )
    : DiffableOyoWidgetConfig(){
    override fun getTypeInt() = 273
    override fun getType(): String = "booking_detail_card"
    override fun describeContents() = 0

    /**
     * Any non-null newItem yields a change carrying this object's own state, with no comparison of
     * the two items; a null newItem yields no change.
     */
    override fun getDiffChange(newItem: DiffableOyoWidgetConfig?): DiffWidgetConfig<BookingCardWidgetState<*>>? {
        // uses the inherited type field, not getType()
        return if (newItem != null)
            DiffWidgetConfig<BookingCardWidgetState<*>>(type, state)
        else
            null
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            data?.let {
                writeInt(1)
                data.writeToParcel(this, flags)
            } ?: writeInt(0)
            partialPaymentWidgetConfig?.let {
                writeInt(1)
                partialPaymentWidgetConfig?.writeToParcel(this, flags)
            } ?: writeInt(0)
            // writeValue stores state with its class name, so the reader needs a class loader that
            // can find BookingCardWidgetState.
            writeValue(state)
        }
    }

    companion object {


        @JvmField
        val CREATOR: Parcelable.Creator<BookingCardWidgetConfig> = object : Parcelable.Creator<BookingCardWidgetConfig> {


            override fun createFromParcel(parcel: Parcel): BookingCardWidgetConfig = parcel.run {
                BookingCardWidgetConfig(
                    if (readInt() == 0) null else BookingDetailCardData.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else BookingPartialPaymentWidgetConfig.CREATOR.createFromParcel(this),
                    readValue(BookingCardWidgetConfig::class.java.classLoader) as BookingCardWidgetState<*>?
                )
            }

            override fun newArray(size: Int): Array<BookingCardWidgetConfig?> = arrayOfNulls(size)
        }
    }

}
