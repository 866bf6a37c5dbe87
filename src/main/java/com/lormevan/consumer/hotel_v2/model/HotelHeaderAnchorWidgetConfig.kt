/*
 * A widget configuration that carries header anchor data and reports itself to the OyoWidgetConfig
 * base with type "header_anchors" and type number 165. Its parcel form is a presence flag followed
 * by HotelHeaderAnchorData's own layout, and CREATOR reads it back in the same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class HotelHeaderAnchorWidgetConfig(val data: HotelHeaderAnchorData? = null)
    : OyoWidgetConfig() {

    override fun getType() = "header_anchors"

    override fun getTypeInt() = 165

    /**
     * Writes only the data field, using the same 0 or 1 flag scheme as the nested models.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when {
            data == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                data.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelHeaderAnchorWidgetConfig> =
                object : Parcelable.Creator<HotelHeaderAnchorWidgetConfig> {
                    override fun createFromParcel(parcel: Parcel): HotelHeaderAnchorWidgetConfig {
                        val widgetData = when {
                            // A 0 flag yields a config whose data is null, without reading further
                            // from the parcel.
                            parcel.readInt() == 0 -> null
                            else -> HotelHeaderAnchorData.CREATOR.createFromParcel(parcel)
                        }
                        return HotelHeaderAnchorWidgetConfig(widgetData)
                    }

                    override fun newArray(size: Int): Array<HotelHeaderAnchorWidgetConfig?> = arrayOfNulls(size)
                }
    }
}
