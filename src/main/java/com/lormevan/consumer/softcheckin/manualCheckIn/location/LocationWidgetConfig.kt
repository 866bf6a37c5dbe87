/*
 * Describes a manual check-in location widget that Gson reads from the "data" and "data_source"
 * keys and that Android passes between components as a Parcelable. The nested payload writes its
 * own fields, so the write order in writeToParcel and the read order in CREATOR must stay the
 * same.
 */
package com.lormevan.consumer.softcheckin.manualCheckIn.location

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class LocationWidgetConfig(
        @SerializedName("data") val data: TextCtaWidgetData?,
        @SerializedName("data_source") val dataSource: String?
) : OyoWidgetConfig() {
    override fun getType(): String {
        return "manual_check_in_location"
    }

    override fun getTypeInt(): Int {
        return 303
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationWidgetConfig> = object : Parcelable.Creator<LocationWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): LocationWidgetConfig {
                // Reads in the order writeToParcel wrote: the presence flag, then the nested
                // TextCtaWidgetData only when the flag is nonzero, then dataSource.
                return LocationWidgetConfig(
                        if (parcel.readInt() == 0) null else TextCtaWidgetData.CREATOR.createFromParcel(parcel),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LocationWidgetConfig?> {
                return arrayOfNulls(size)


            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 flag comes before the payload so that a null data reads back as null. For example,
        // null data writes only 0 followed by the dataSource string.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        out.writeString(dataSource)
    }
}
