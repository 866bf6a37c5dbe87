/*
 * Carries the header, content and footer operation lists of a hotel bottom sheet update, read by
 * Gson from the header, content and footer operation_list keys and served through the
 * HotelBottomSheetData getters. writeToParcel and createFromParcel share one layout per list: a 0
 * for null, or 1, the item count and the items. Lists always go header first, then content, then
 * footer.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class HotelBottomSheetUpdateResponse(
    @field:SerializedName("header_operation_list")
    var headerWidgetsResponse: List<OyoWidgetConfig>? = null,
    @field:SerializedName("content_operation_list")
    var widgetListResponse: List<OyoWidgetConfig>? = null,
    @field:SerializedName("footer_operation_list")
    var footerWidgetsResponse: List<OyoWidgetConfig>? = null
) : HotelBottomSheetData() {
    override fun getHeaderWidgets(): List<OyoWidgetConfig>? = headerWidgetsResponse

    override fun getWidgetList(): List<OyoWidgetConfig>? = widgetListResponse

    override fun getFooterWidgets(): List<OyoWidgetConfig>? = footerWidgetsResponse

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a content list of three widgets adds 1, 3 and three parcelables, while a null
     * footer adds only 0, so an empty list (1, 0) stays distinct from null. The elvis writes 0
     * only for a null list, since the let block's last call, forEach, returns Unit rather than
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        headerWidgetsResponse?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeParcelable(it, flags)
            }
        } ?: parcel.writeInt(0)

        widgetListResponse?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeParcelable(it, flags)
            }
        } ?: parcel.writeInt(0)

        footerWidgetsResponse?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeParcelable(it, flags)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<HotelBottomSheetUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): HotelBottomSheetUpdateResponse {
            // Each section reads its flag and, when it is nonzero, a count; the map over 0 until
            // count reads that many widgets with this class's loader, and !! throws if one reads
            // back as null. A read order differing from writeToParcel would misalign every later
            // field.
            val headerWidgets = if (parcel.readInt() == 0) {
                null
            } else {
                (0 until parcel.readInt()).map {
                    parcel.readParcelable<OyoWidgetConfig>(HotelBottomSheetUpdateResponse::class.java.classLoader)!!
                }
            }
            val contentWidgets = if (parcel.readInt() == 0) {
                null
            } else {
                (0 until parcel.readInt()).map {
                    parcel.readParcelable<OyoWidgetConfig>(HotelBottomSheetUpdateResponse::class.java.classLoader)!!
                }
            }
            val footerWidgets = if (parcel.readInt() == 0) {
                null
            } else {
                (0 until parcel.readInt()).map {
                    parcel.readParcelable<OyoWidgetConfig>(HotelBottomSheetUpdateResponse::class.java.classLoader)!!
                }
            }

            val response = HotelBottomSheetUpdateResponse(
                headerWidgets?.let { ArrayList(it) },
                contentWidgets?.let { ArrayList(it) },
                footerWidgets?.let { ArrayList(it) }
            )
            return response
        }

        override fun newArray(size: Int): Array<HotelBottomSheetUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
