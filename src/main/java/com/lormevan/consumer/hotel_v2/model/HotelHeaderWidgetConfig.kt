/*
 * Wraps an optional HotelHeaderData as a widget config and reports the widget's type through the
 * base class's integer and string identifiers. Parceling writes a 0/1 presence flag and then the
 * nested data record.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class HotelHeaderWidgetConfig(val data:HotelHeaderData? = null) : OyoWidgetConfig() {

    override fun getTypeInt() = 166

    override fun getType() = "hotel_header"

    /**
     * Only the flag and the nested record are read, mirroring exactly what writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
            when(parcel.readInt()) {
                0 -> null
                else -> HotelHeaderData.createFromParcel(parcel)
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(data == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelHeaderWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HotelHeaderWidgetConfig {
            return HotelHeaderWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HotelHeaderWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
