/*
 * Configures the booking confirmation page header widget. It identifies itself to OyoWidgetConfig
 * through a string type and an int type, and carries optional BookingHeaderData that survives
 * parceling behind a presence flag.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class BookingHeaderConfig(val data: BookingHeaderData? = null) : OyoWidgetConfig(), Parcelable {

    override fun getType(): String = "booking_confirmation_page_header"

    override fun getTypeInt(): Int  = 190

    /**
     * Writes 1 followed by the header data's own fields, or only 0 when data is null; no class
     * name is recorded, so reading must go through BookingHeaderData.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingHeaderConfig> {
        override fun createFromParcel(parcel: Parcel): BookingHeaderConfig {
            // A 0 flag gives a config with null data; otherwise the nested fields are read in
            // place from the same parcel.
            return BookingHeaderConfig(
                    if (parcel.readInt() == 0) null else BookingHeaderData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BookingHeaderConfig?> {
            return arrayOfNulls(size)
        }
    }
}
