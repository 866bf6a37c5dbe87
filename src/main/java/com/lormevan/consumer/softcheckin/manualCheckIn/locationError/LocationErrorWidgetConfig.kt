/*
 * Describes the manual check-in location error widget, read by Gson from data and data_source and
 * made parcelable so it can be passed between components. Its parcel layout matches
 * LocationWidgetConfig: a presence flag, then the nested LocationErrorWidgetWidgetData when
 * present, then the dataSource string.
 */
package com.lormevan.consumer.softcheckin.manualCheckIn.locationError

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class LocationErrorWidgetConfig(
        @SerializedName("data") val data: LocationErrorWidgetWidgetData?,
        @SerializedName("data_source") val dataSource: String?
) : OyoWidgetConfig() {

    /**
     * This type string and getTypeInt's 301 tell this widget apart from the location widget, which
     * uses its own string and 303.
     */
    override fun getType(): String {
        return "manual_check_in_location_ERROR"
    }

    override fun getTypeInt(): Int {
        return 301
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationErrorWidgetConfig> = object : Parcelable.Creator<LocationErrorWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): LocationErrorWidgetConfig {
                // A flag of 0 gives null data without calling the nested creator. Any other value
                // first reads the payload's six strings, then dataSource.
                return LocationErrorWidgetConfig(
                        if (parcel.readInt() == 0) null else LocationErrorWidgetWidgetData.CREATOR.createFromParcel(parcel),
                        parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<LocationErrorWidgetConfig?> {
                return arrayOfNulls(size)


            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag must come before the payload so that createFromParcel can decide whether to
        // read it.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        out.writeString(dataSource)
    }
}
