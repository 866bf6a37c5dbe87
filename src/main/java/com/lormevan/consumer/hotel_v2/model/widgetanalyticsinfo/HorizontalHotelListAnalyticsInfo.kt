/*
 * Carries the hotel ids, names and image links of a horizontal hotel list as analytics data that
 * can travel through an Android Parcel. writeToParcel and createFromParcel must handle fields in
 * the same order: first the nullable id list with its flags, then the two string lists.
 */
package com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo

data class HorizontalHotelListAnalyticsInfo(
    val hotelIds: List<Int?>?,
    val hotelNames: List<String>?,
    val imageLinks: List<String>?
) : HotelWidgetAnalyticsInfo, Parcelable {

    override fun getWidgetType(): String = "hotel_list_horizontal"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list and each element is preceded by a presence flag (0 = null)
        if (hotelIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many per-element flag and value pairs follow.
            parcel.writeInt(hotelIds.size)
            for (hotelId in hotelIds) {
                if (hotelId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(hotelId)
                }
            }
        }
        // writeStringList marks a null list itself, and createStringArrayList turns that mark back
        // into null.
        parcel.writeStringList(hotelNames)
        parcel.writeStringList(imageLinks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HorizontalHotelListAnalyticsInfo> {
        override fun createFromParcel(parcel: Parcel): HorizontalHotelListAnalyticsInfo {
            return HorizontalHotelListAnalyticsInfo(
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    if (parcel.readInt() == 0) null else parcel.readInt()
                },
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<HorizontalHotelListAnalyticsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
