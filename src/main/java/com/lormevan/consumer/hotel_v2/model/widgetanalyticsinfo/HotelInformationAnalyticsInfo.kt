/*
 * Packs hotel information text fields and an optional rating into a Parcel, and reports this
 * payload to HotelWidgetAnalyticsInfo consumers under the widget type "hotel_information".
 */
package com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo

data class HotelInformationAnalyticsInfo(val name: String?,
    val distance: String?,
    val urgencyText: String?,
    val tag: String?,
    val wizardInfo: String?,
    val ratingValue: Float?) : HotelWidgetAnalyticsInfo, Parcelable {
    /**
     * Fixed string that identifies this payload's widget type; any code matching on it depends on
     * this exact value.
     */
    override fun getWidgetType(): String = "hotel_information"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(distance)
        out.writeString(urgencyText)
        out.writeString(tag)
        out.writeString(wizardInfo)
        // A leading int marks whether a rating follows: null writes only 0, while 4.5 writes 1
        // then 4.5f.
        if (ratingValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(ratingValue.toFloat())
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelInformationAnalyticsInfo> {
        override fun createFromParcel(inp: Parcel): HotelInformationAnalyticsInfo {
            // The five strings are read in the order they were written; the rating is read only
            // when the presence int is non-zero.
            return HotelInformationAnalyticsInfo(inp.readString(),
                    inp.readString(),
                    inp.readString(),
                    inp.readString(),
                    inp.readString(),
                    inp.readInt().takeIf { it != 0 }?.let { inp.readFloat() })
        }

        override fun newArray(size: Int): Array<HotelInformationAnalyticsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
