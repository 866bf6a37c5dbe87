/*
 * Widget configuration with a title and optional slot data, built by Gson and used as both an
 * OyoWidgetConfig and an Anchorable. It parcels title as a string and then data behind a presence
 * int, and the Parcel constructor reads them back in that order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

data class DateGuestsSlotConfig(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("data")
    val data: DateGuestWithSlotsData? = null

): OyoWidgetConfig(), Anchorable, Parcelable {

    /**
     * The string id is the value of getId() turned into text with a string template.
     */
    override fun getStringId() = "${getId()}"
    override fun getType() = "microstay_widget"

    override fun getTypeInt() = 181

    constructor(parcel: Parcel) : this(
            parcel.readString(),
    if (parcel.readInt() == 0) null else DateGuestWithSlotsData.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null data writes only 0; otherwise 1 is followed by DateGuestWithSlotsData's own
        // fields.
        when(data) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DateGuestsSlotConfig> {
        override fun createFromParcel(parcel: Parcel): DateGuestsSlotConfig {
            return DateGuestsSlotConfig(parcel)
        }

        override fun newArray(size: Int): Array<DateGuestsSlotConfig?> {
            return Array(size) { null }
        }
    }
}
