/*
 * Two Boolean flags reported as widget type "hotel_restrictions" and passed through a Parcel as
 * two ints.
 */
package com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo

data class HotelRestrictionAnalyticsInfo(val localIdAllowed: Boolean, val coupleAllowed: Boolean) :
    HotelWidgetAnalyticsInfo, Parcelable {
    override fun getWidgetType(): String = "hotel_restrictions"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans go in as 1 or 0, local-id flag first, couple flag second.
        out.writeInt(if (this.localIdAllowed) 1 else 0)
        out.writeInt(if (this.coupleAllowed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HotelRestrictionAnalyticsInfo> {
        override fun createFromParcel(inp: Parcel): HotelRestrictionAnalyticsInfo {
            // Constructor arguments are evaluated left to right, so the first read fills
            // localIdAllowed and matches the write order.
            return HotelRestrictionAnalyticsInfo(inp.readInt() != 0, inp.readInt() != 0)
        }

        override fun newArray(size: Int): Array<HotelRestrictionAnalyticsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
