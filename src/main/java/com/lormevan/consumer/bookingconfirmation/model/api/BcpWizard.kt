/*
 * Holds a wizard's widget list, header and booking status, and parcels them in that fixed order.
 * Each nullable field becomes a 1 or 0 int flag followed by its contents. The Creator consumes the
 * flags and values in the same sequence, so a field added or moved in one method must be mirrored
 * in the other, or every later read shifts.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BcpWizard(
    @SerializedName("widgets_list") val widgetsList: List<OyoWidgetConfig>? = null,
    @SerializedName("header_data") val headerData: TitleIconCtaInfo? = null,
    @SerializedName("status_data") val bcpStatusData: BookingStatusData? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (widgetsList != null) {
            parcel.writeInt(1)
            parcel.writeInt(widgetsList.size)
            for (widget: OyoWidgetConfig in widgetsList) {
                parcel.writeParcelable(widget, flags)
            }
        } else {
            parcel.writeInt(0)
        }

        if (headerData != null) {
            parcel.writeInt(1)
            headerData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // Status data comes last. For a list of two widgets, a missing header and a present
        // status, the parcel holds 1, 2, widget, widget, 0, 1, and then the status fields.
        if (bcpStatusData != null) {
            parcel.writeInt(1)
            bcpStatusData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<BcpWizard> {
        override fun createFromParcel(parcel: Parcel): BcpWizard {
            var items: ArrayList<OyoWidgetConfig?>? = null
            if (parcel.readInt() != 0) {
                // The size is read only after a non-zero flag, which matches the writer: it writes
                // a size only for a non-null list.
                val size = parcel.readInt()
                items = ArrayList(size)

                for (i in 0 until size) {
                    // readParcelable uses this class's class loader to find the class recorded for
                    // each widget.
                    items.add(
                        parcel.readParcelable<OyoWidgetConfig>(BcpWizard::class.java.classLoader)
                    )
                }
            }

            var headerData: TitleIconCtaInfo? = null
            if (parcel.readInt() != 0) {
                headerData = TitleIconCtaInfo.CREATOR.createFromParcel(parcel)
            }

            var bcpStatusData: BookingStatusData? = null
            if (parcel.readInt() != 0) {
                // Like the header, the status data was written inline by its own writeToParcel, so
                // it is read back directly through BookingStatusData.CREATOR.
                bcpStatusData = BookingStatusData.CREATOR.createFromParcel(parcel)
            }

            // Elements are kept exactly as read, null entries included
            @Suppress("UNCHECKED_CAST")
            val widgets = items as List<OyoWidgetConfig>?
            return BcpWizard(widgets, headerData, bcpStatusData)
        }

        override fun newArray(size: Int): Array<BcpWizard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BcpWizard> = Creator()
    }
}
