/*
 * Holds the header, content and bottom-sheet widget configs plus the booking object, and converts
 * them to and from an Android Parcel. writeToParcel and the private Parcel constructor must stay
 * in lockstep. Each list is written as a presence flag (1 or 0), then its size, then each element,
 * in the order header, content, bottom sheet, followed by the booking and the widget dividers. CREATOR rebuilds instances
 * through the private constructor, so any new field must be added at the same position on both
 * sides.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

/*
Data Class for storing Bookings Confirmation data.
 */
data class BookingConfirmationWidgets(
    @SerializedName("header_widgets")
    val headerWidgets: List<OyoWidgetConfig>? = null,
    @SerializedName("content_widgets")
    val widgetsList: List<OyoWidgetConfig>? = null,
    @SerializedName("bottom_sheet")
    val bottomSheetWidget: List<OyoWidgetConfig>? = null,
    @SerializedName("booking_object")
    val bookingObject: Booking? = null,
    @SerializedName("widget_dividers")
    val widgetDividers: List<Int>? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.run {
            // A 0 flag means the list was null when written, so no size follows and the field
            // stays null. An empty list instead writes flag 1 and size 0, so null and empty lists
            // stay distinct after the round trip.
            if (readInt() != 0) {
                val size = readInt()
                ArrayList<OyoWidgetConfig>(size).also {
                    for (i in 0 until size) {
                        // Elements are read back one at a time with this class's class loader,
                        // matching the per-item writeParcelable calls in writeToParcel; for
                        // example, flag 1 and size 2 read exactly two items.
                        it.add(readParcelable(BookingConfirmationWidgets::class.java.classLoader))
                    }
                }
            } else null
        },
        parcel.run {
            if (readInt() != 0) {
                val size = readInt()
                ArrayList<OyoWidgetConfig>(size).also {
                    for (i in 0 until size) {
                        it.add(readParcelable(BookingConfirmationWidgets::class.java.classLoader))
                    }
                }
            } else null
        },
        parcel.run {
            if (readInt() != 0) {
                val size = readInt()
                ArrayList<OyoWidgetConfig>(size).also {
                    for (i in 0 until size) {
                        it.add(readParcelable(BookingConfirmationWidgets::class.java.classLoader))
                    }
                }
            } else null
        },
        parcel.readParcelable(BookingConfirmationWidgets::class.java.classLoader),
        @Suppress("UNCHECKED_CAST")
        (parcel.readArrayList(Int::class.java.classLoader) as List<Int>?)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (headerWidgets != null) {
                writeInt(1)
                writeInt(headerWidgets.size)
                headerWidgets.forEach { writeParcelable(it, flags) }
            } else {
                writeInt(0)
            }
            if (widgetsList != null) {
                writeInt(1)
                writeInt(widgetsList.size)
                widgetsList.forEach { writeParcelable(it, flags) }
            } else {
                writeInt(0)
            }
            if (bottomSheetWidget != null) {
                writeInt(1)
                writeInt(bottomSheetWidget.size)
                bottomSheetWidget.forEach { writeParcelable(it, flags) }
            } else {
                writeInt(0)
            }
            // The booking is written last with no presence flag of its own, matching the final
            // readParcelable in the constructor.
            writeParcelable(bookingObject, flags)
            writeList(widgetDividers)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingConfirmationWidgets> {
        override fun createFromParcel(parcel: Parcel): BookingConfirmationWidgets {
            return BookingConfirmationWidgets(parcel)
        }

        override fun newArray(size: Int): Array<BookingConfirmationWidgets?> {
            return arrayOfNulls(size)
        }
    }
}
