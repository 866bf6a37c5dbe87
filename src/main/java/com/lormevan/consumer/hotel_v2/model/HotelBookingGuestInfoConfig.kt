/*
 * Widget config for hotel booking guest info, parsed by Gson from the title, data and data_source
 * keys and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: title, a 0/1 presence int, the guest
 * data when present, then dataSource.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

data class HotelBookingGuestInfoConfig(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("data") val guestData: GuestData? = null,
    @field:SerializedName("data_source") val dataSource: String? = null
) : OyoWidgetConfig(), Anchorable {
    override fun getStringId(): String = id.toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Presence flag precedes the optional guest data
        if (guestData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            guestData.writeToParcel(parcel, flags)
        }
        parcel.writeString(dataSource)
    }

    companion object CREATOR : Parcelable.Creator<HotelBookingGuestInfoConfig> {
        override fun createFromParcel(parcel: Parcel): HotelBookingGuestInfoConfig {
            // Reads fields in the order they were written. A leading int of 0 means the guest data
            // was null and none of its fields follow; otherwise GuestData's creator reads its own
            // fields before dataSource is read.
            return HotelBookingGuestInfoConfig(title = parcel.readString(), guestData = if (parcel.readInt() == 0) null else GuestData.CREATOR.createFromParcel(parcel), dataSource = parcel.readString())
        }

        override fun newArray(size: Int): Array<HotelBookingGuestInfoConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun getType(): String = "hotel_booking_info"

    override fun getTypeInt(): Int = 168

}
