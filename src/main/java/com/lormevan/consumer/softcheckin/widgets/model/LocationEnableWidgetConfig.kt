/*
 * Holds a parcelable config for a location-enable action, reporting type id 284 and type
 * "location_enable". Its parcel layout is a presence flag, the optional data, and then the data
 * source. Creator must read them in that same sequence.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class LocationEnableWidgetConfig(
    @SerializedName("data") val data: TextCtaWidgetData?,
    @SerializedName("data_source") val dataSource: String?,

    ) :
    OyoWidgetConfig(),
    Parcelable {
    override fun getTypeInt(): Int = 284
    override fun getType(): String = "location_enable"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The leading 1 or 0 lets the reader tell a null data object from a present one.
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(dataSource)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationEnableWidgetConfig> = Creator()
    }

    class Creator : Parcelable.Creator<LocationEnableWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): LocationEnableWidgetConfig {
            // The data source is read after the optional data, because it was written last.
            return LocationEnableWidgetConfig(
                if (parcel.readInt() != 0) {
                    TextCtaWidgetData.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }, parcel.readString())

        }

        override fun newArray(size: Int): Array<LocationEnableWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
