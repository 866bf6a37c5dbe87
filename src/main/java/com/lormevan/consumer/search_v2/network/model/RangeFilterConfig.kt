/*
 * Wraps a range filter's data and its data source as a widget config that Gson can fill and
 * Android can parcel. The nested RangeFilterData is written behind a presence flag using its own
 * writeToParcel. The CREATOR reads it back through RangeFilterData.CREATOR before reading the
 * source string.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class RangeFilterConfig(
    @SerializedName("data")
    val data: RangeFilterData?,
    @SerializedName("data_source")
    val dataSource: String?
): OyoWidgetConfig(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RangeFilterConfig> = object : Parcelable.Creator<RangeFilterConfig> {
            override fun createFromParcel(parcel: Parcel) = RangeFilterConfig(
                data = parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> RangeFilterData.CREATOR.createFromParcel(parcel)
                    }
                },
                dataSource = parcel.readString()
            )

            override fun newArray(size: Int): Array<RangeFilterConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(data?.let { 1 } ?: 0)
            data?.let { data.writeToParcel(this, flags) }
            writeString(dataSource)
        }
    }

    /**
     * Both type overrides return fixed values, so every instance reports the same type regardless
     * of its data.
     */
    override fun getTypeInt(): Int = 235

    override fun getType(): String = "range_filter"
}
