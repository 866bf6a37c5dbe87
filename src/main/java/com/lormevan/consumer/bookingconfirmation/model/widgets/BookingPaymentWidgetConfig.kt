/*
 * Holds a booking payment widget's title, payment data and CTA state, and turns them into an
 * Android Parcel and back. Gson fills title and data from JSON, and state is set separately
 * because it is mutable. writeToParcel and CREATOR must agree on the order of fields: title first,
 * then a 0/1 presence flag and the nested data, then a 0/1 flag and the nested state. Changing one
 * side without the other shifts every later read.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.common.DiffableOyoWidgetConfig

data class BookingPaymentWidgetConfig(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("data")
    val data: BookingPaymentData? = null,

    var state: BookingPaymentWidgetCtaState? = null

) : DiffableOyoWidgetConfig() {

    override fun getTypeInt(): Int {
        return 191
    }

    override fun getType(): String {
        return "booking_payment_status"
    }

    /**
     * Returns null when there is nothing to compare against. Otherwise it pairs the other widget's
     * type string with this widget's current state, so the state is the only thing carried as the
     * change.
     */
    override fun getDiffChange(diffWidget: DiffableOyoWidgetConfig?): DiffWidgetConfig<BookingPaymentWidgetCtaState>? {
        if(diffWidget == null){
            return null
        }
        return DiffWidgetConfig(diffWidget.getType(), this.state)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        // Copies the mutable property into a local so the null check can smart-cast it, because
        // Kotlin cannot smart-cast a var class property.
        val state = this.state
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            state.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingPaymentWidgetConfig> =
                object : Parcelable.Creator<BookingPaymentWidgetConfig> {
                    override fun createFromParcel(parcel: Parcel): BookingPaymentWidgetConfig {
                        return BookingPaymentWidgetConfig(
                        parcel.readString(),
                                if (parcel.readInt() == 0) null else BookingPaymentData.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else BookingPaymentWidgetCtaState.CREATOR.createFromParcel(parcel)
                )
                    }

                    override fun newArray(size: Int): Array<BookingPaymentWidgetConfig?> {
                        return arrayOfNulls(size)
                    }
                }
    }

}
