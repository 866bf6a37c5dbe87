/*
 * Carries a CTA button state, a CTA type and an optional Parcelable payload. It writes them to a
 * parcel as two ints followed by the payload, and createFromParcel reads them back in that same
 * order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class BookingPaymentWidgetCtaState(
        @CtaState
        val ctaBtnState: Int,

        @BookingPaymentCtaType
        val ctaType: Int,

        val data: Parcelable? = null
) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ctaBtnState)
        out.writeInt(ctaType)
        // writeParcelable records the payload's class name so readParcelable can rebuild it, and
        // it writes a null marker when data is null.
        out.writeParcelable(data, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingPaymentWidgetCtaState> =
                object : Parcelable.Creator<BookingPaymentWidgetCtaState> {
                    override fun createFromParcel(parcel: Parcel): BookingPaymentWidgetCtaState {
                        return BookingPaymentWidgetCtaState(
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readParcelable(BookingPaymentWidgetCtaState::class.java.classLoader)
                        )
                    }

                    override fun newArray(size: Int): Array<BookingPaymentWidgetCtaState?> {
                        return arrayOfNulls(size)
                    }
                }
    }

}
