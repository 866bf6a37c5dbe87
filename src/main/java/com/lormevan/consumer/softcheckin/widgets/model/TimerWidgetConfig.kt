/*
 * Wraps TimerWidgetData with a data source string as a widget configuration, writing a 0/1
 * presence flag and the data to a Parcel before the string.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class TimerWidgetConfig(
    @SerializedName("data")
    val data: TimerWidgetData?,
    @SerializedName("data_source")
    val dataSource: String?
) : OyoWidgetConfig() {

    /**
     * Falls back to 0 whenever data?.timestamp is null, as it is when data is null, so callers
     * always get a Long; a config parsed without "data" yields 0L.
     */
    fun getTimeStamp(): Long {
        return data?.timestamp ?: 0L
    }

    override fun getType(): String = "timer_widget"

    override fun getTypeInt(): Int = 283

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        out.writeString(dataSource)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TimerWidgetConfig> = object :
                Parcelable.Creator<TimerWidgetConfig> {
            // Reads the flag first, then the data body through TimerWidgetData.CREATOR, then
            // dataSource, mirroring writeToParcel.
            override fun createFromParcel(parcel: Parcel): TimerWidgetConfig {
                return TimerWidgetConfig(
                        if (parcel.readInt() == 0) null else TimerWidgetData.CREATOR.createFromParcel(parcel),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TimerWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
