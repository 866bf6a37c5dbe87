/*
 * Holds the optional payload of a marquee color list widget, reports its type as a string and an
 * int code, and moves that payload across a Parcel. writeToParcel and CREATOR.createFromParcel
 * must stay in step: first a presence flag, then the nested data's own fields in the order
 * MarqueeColorWidgetDataConfig writes them.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

data class MarqueeColorWidgetConfig(

    @SerializedName("data")
    val data: MarqueeColorWidgetDataConfig? = null

) : OyoWidgetConfig(), Anchorable {

    override fun getStringId(): String { return this.id.toString() }

    override fun getType(): String {
        return "marquee_color_list"
    }

    override fun getTypeInt(): Int = 276

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 for present data and 0 for null; the reader treats any nonzero value as
        // present.
        parcel.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MarqueeColorWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): MarqueeColorWidgetConfig {
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                MarqueeColorWidgetDataConfig.createFromParcel(parcel)
            }
            return MarqueeColorWidgetConfig(
                data
            )
        }

        override fun newArray(size: Int): Array<MarqueeColorWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
