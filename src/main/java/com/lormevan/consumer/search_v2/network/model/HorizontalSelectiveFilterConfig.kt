/*
 * Configures a horizontal selective filter widget and reports a fixed type string and int for
 * widget handling. It parcels the optional data with a presence flag, followed by the data source
 * string.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class HorizontalSelectiveFilterConfig(
    @SerializedName("data") val data: SelectiveFilterData?,
    @SerializedName("data_source") val dataSource: String?
) : OyoWidgetConfig() {

    override fun getType(): String = "selective_horizontal_filter"

    override fun getTypeInt(): Int = 234

    /**
     * Declared in the class body, so it is left out of data class equality and copy and is never
     * parceled. An unparceled instance starts at 0.
     */
    var parentPosition = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        out.writeString(dataSource)
    }

    companion object CREATOR : Parcelable.Creator<HorizontalSelectiveFilterConfig> {
        override fun createFromParcel(parcel: Parcel): HorizontalSelectiveFilterConfig {
            // Kotlin evaluates arguments left to right, so the flag and data are read before
            // dataSource, matching the write order.
            return HorizontalSelectiveFilterConfig(
                if (parcel.readInt() == 0) null else SelectiveFilterData.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HorizontalSelectiveFilterConfig?> {
            return arrayOfNulls(size)
        }
    }
}
