/*
 * Holds the header, body and footer widget lists of a hotel bottom sheet as parsed by Gson,
 * exposes them through the HotelBottomSheetData getters, and writes them into a Parcel and back.
 * Each list is written as a presence int, a count and its items, in the fixed order header, list,
 * footer. createFromParcel must read them back in that same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class HotelBottomSheetResponse(
    @field:SerializedName("header_widgets")
    var headerWidgetsResponse: List<OyoWidgetConfig>? = null,
    @field:SerializedName("widgets_list")
    var widgetListResponse: List<OyoWidgetConfig>? = null,
    @field:SerializedName("footer_widgets")
    var footerWidgetsResponse: List<OyoWidgetConfig>? = null
) : HotelBottomSheetData() {
    override fun getHeaderWidgets(): List<OyoWidgetConfig>? = headerWidgetsResponse

    override fun getWidgetList(): List<OyoWidgetConfig>? = widgetListResponse

    override fun getFooterWidgets(): List<OyoWidgetConfig>? = footerWidgetsResponse

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A non-null list writes 1, its size, then each item; for example, a header of two widgets
     * gives 1, 2, widget, widget, and an empty list gives 1, 0. The let block ends with forEach,
     * which yields Unit, so the elvis branch that writes a lone 0 runs only for a null list.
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

    companion object CREATOR : Parcelable.Creator<HotelBottomSheetResponse> {
        override fun createFromParcel(parcel: Parcel): HotelBottomSheetResponse {
            // A 0 flag restores null; otherwise the next int is the item count. Each item is read
            // with this class's loader, and !! throws if an item comes back null.
            val headerWidgets = if (parcel.readInt() == 0) {
                null
            } else {
                (0 until parcel.readInt()).map {
                    parcel.readParcelable<OyoWidgetConfig>(HotelBottomSheetResponse::class.java.classLoader)!!
                }
            }
            val contentWidgets = if (parcel.readInt() == 0) {
                null
            } else {
                (0 until parcel.readInt()).map {
                    parcel.readParcelable<OyoWidgetConfig>(HotelBottomSheetResponse::class.java.classLoader)!!
                }
            }
            val footerWidgets = if (parcel.readInt() == 0) {
                null
            } else {
                (0 until parcel.readInt()).map {
                    parcel.readParcelable<OyoWidgetConfig>(HotelBottomSheetResponse::class.java.classLoader)!!
                }
            }

            val response = HotelBottomSheetResponse(
                headerWidgets?.let { ArrayList(it) },
                contentWidgets?.let { ArrayList(it) },
                footerWidgets?.let { ArrayList(it) }
            )
            return response
        }

        override fun newArray(size: Int): Array<HotelBottomSheetResponse?> {
            return arrayOfNulls(size)
        }
    }
}
