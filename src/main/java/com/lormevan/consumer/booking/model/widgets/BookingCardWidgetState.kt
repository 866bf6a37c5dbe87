package com.lormevan.consumer.booking.model.widgets

import android.os.Parcel
import android.os.Parcelable

/**
 * A nullable update type paired with a generic payload of any type. It is written to a parcel
 * through writeValue, so the payload must be a type that Parcel.writeValue accepts.
 */
data class BookingCardWidgetState<T>(@BookingCardUpdateType val updateType: Int?, val data: T? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(updateType)
        out.writeValue(data)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingCardWidgetState<*>> = object : Parcelable.Creator<BookingCardWidgetState<*>> {
            override fun createFromParcel(parcel: Parcel): BookingCardWidgetState<*> {
                val loader = BookingCardWidgetState::class.java.classLoader
                return BookingCardWidgetState(parcel.readValue(loader) as Int?, parcel.readValue(loader))
            }

            override fun newArray(size: Int): Array<BookingCardWidgetState<*>?> = arrayOfNulls(size)
        }
    }
}
