/*
 * Holds seven nullable analytics values and moves them through an Android Parcel; writeToParcel
 * and CREATOR.createFromParcel must keep the same field order and encoding, because a Parcel
 * stores values by position, not by name.
 */
package com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.ga.models.GaDimensionMap

data class HotelFromListingAnalyticsInfo(val isPAHSelected: Boolean?,
    val isPriceFilterSelected: Boolean?,
    val selectedLocation:String?,
    val searchText: String?,
    val listingGaDimension : GaDimensionMap?,
    val searchEventId: String?,
    val bookingSource : String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable Boolean is a presence flag then the value: null writes 0, true writes 1,1,
        // false writes 1,0, so null stays distinct from false.
        if (isPAHSelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPAHSelected) 1 else 0)
        }
        if (isPriceFilterSelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPriceFilterSelected) 1 else 0)
        }
        out.writeString(selectedLocation)
        out.writeString(searchText)
        // The read side casts the result back to GaDimensionMap?.
        out.writeSerializable(listingGaDimension)
        out.writeString(searchEventId)
        out.writeString(bookingSource)
    }

    companion object CREATOR : Parcelable.Creator<HotelFromListingAnalyticsInfo> {
        override fun createFromParcel(inp: Parcel): HotelFromListingAnalyticsInfo {
            // Reads mirror the write order; a 0 flag fails takeIf and yields null without reading
            // a second int, while 1,0 gives false.
            return HotelFromListingAnalyticsInfo(inp.readInt().takeIf { it != 0 }?.let { inp.readInt() != 0 },
                    inp.readInt().takeIf { it != 0 }?.let { inp.readInt() != 0 },
                    inp.readString(),
                    inp.readString(),
                    inp.readSerializable() as GaDimensionMap?,
                inp.readString(),
                inp.readString())
        }

        override fun newArray(size: Int): Array<HotelFromListingAnalyticsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
