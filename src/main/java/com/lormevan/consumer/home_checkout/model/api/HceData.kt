/*
 * Holds a home-checkout payload that Gson fills from the JSON keys content_widgets, status_data
 * and booking_object, and lets it travel between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order: widget list, status data,
 * then booking. The list and status data carry their own leading presence flag, while the booking
 * relies on writeParcelable recording null by itself.
 */
package com.lormevan.consumer.home_checkout.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class HceData(
    @SerializedName("content_widgets") val widgetsList: List<OyoWidgetConfig>? = null,
    @SerializedName("status_data") val statusData: BookingStatusData? = null,
    @SerializedName("booking_object") val bookingObject: Booking? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (widgetsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many to read and can
            // pre-size its list; two widgets give 1, 2, widget, widget.
            parcel.writeInt(widgetsList.size)
            for (widget in widgetsList) {
                parcel.writeParcelable(widget, flags)
            }
        }
        if (statusData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline without a class name, so the reader must call
            // BookingStatusData.CREATOR directly rather than readParcelable.
            statusData.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(bookingObject, flags)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HceData> = object : Parcelable.Creator<HceData> {
            override fun createFromParcel(parcel: Parcel): HceData {
                val widgetsList: ArrayList<OyoWidgetConfig>?
                if (parcel.readInt() == 0) {
                    widgetsList = null
                } else {
                    val size = parcel.readInt()
                    widgetsList = ArrayList(size)
                    for (i in 0 until size) {
                        // The concrete widget class is looked up through HceData's class loader,
                        // using the class name that writeParcelable stored.
                        widgetsList.add(parcel.readParcelable<OyoWidgetConfig>(HceData::class.java.classLoader)!!)
                    }
                }
                // Kotlin evaluates these arguments left to right, which keeps the reads in the
                // same order as the writes.
                return HceData(
                    widgetsList,
                    if (parcel.readInt() != 0) BookingStatusData.CREATOR.createFromParcel(parcel) else null,
                    parcel.readParcelable(HceData::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<HceData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
