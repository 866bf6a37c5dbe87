/*
 * Carries a timer's title, icon code and timestamp from JSON and across Parcels. writeToParcel and
 * the Parcel constructor share one layout: first the title string, then each nullable number as a
 * presence int, followed by the value only when it is present.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TimerInfo(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("icon_code")
        val iconCode: Int? = null,
        @SerializedName("timestamp")
        val timestamp: Long? = null
) : Parcelable {
    /**
     * Any non-zero presence int means a value follows, while 0 yields null without reading
     * further, which keeps the later reads aligned.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readInt().let { if (it == 0) null else source.readLong() }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        // For example, iconCode 7 writes 1 and then 7, while a null iconCode writes only 0.
        if (iconCode == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(iconCode)
        }
        if (timestamp == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(timestamp)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimerInfo> = object : Parcelable.Creator<TimerInfo> {
            override fun createFromParcel(source: Parcel): TimerInfo = TimerInfo(source)
            override fun newArray(size: Int): Array<TimerInfo?> = arrayOfNulls(size)
        }
    }
}
