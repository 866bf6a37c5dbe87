/*
 * Carries a CTA state and type as plain ints, plus an optional nested GstnData payload, through a
 * parcel. A 1 or 0 flag comes before the payload so the reader knows whether to rebuild it. Reads
 * mirror writes field by field.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable

data class BookingInfoWidgetCtaStateProvider(
    @CtaState
    val ctaState: Int,
    @BookingInfoWidgetCtaType
    val ctaType: Int,
    val gstnPayload: GstnData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ctaState)
        parcel.writeInt(ctaType)
        // The flag comes first, then the nested object's own fields inline. createFromParcel
        // checks this flag before handing off to GstnData.CREATOR.
        if (gstnPayload != null) {
            parcel.writeInt(1)
            gstnPayload.writeToParcel(parcel, 0)
        } else
            parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingInfoWidgetCtaStateProvider> {
        override fun createFromParcel(parcel: Parcel): BookingInfoWidgetCtaStateProvider {
            return BookingInfoWidgetCtaStateProvider(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) GstnData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<BookingInfoWidgetCtaStateProvider?> {
            return arrayOfNulls(size)
        }
    }
}
