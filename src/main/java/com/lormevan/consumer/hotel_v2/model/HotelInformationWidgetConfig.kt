/*
 * Wraps a HotelInformationData as a widget config of the "hotel_information" kind so it fits the
 * OyoWidgetConfig model and can be anchored. Parcelling here covers only the data field:
 * writeToParcel emits a 1/0 presence int and then hands off to HotelInformationData, and CREATOR
 * reads the same two steps back in that order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

data class HotelInformationWidgetConfig(
        @SerializedName("data")
        var data: HotelInformationData? = null) : OyoWidgetConfig(), Anchorable {
    override fun getType(): String {
        return "hotel_information"
    }

    override fun getTypeInt(): Int {
        return 162
    }

    /**
     * Uses the id inherited from the OyoWidgetConfig base, rendered as text.
     */
    override fun getStringId(): String {
        return id.toString()
    }

    companion object CREATOR : Parcelable.Creator<HotelInformationWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HotelInformationWidgetConfig {
            // Reads the flag first; 0 means data was null when written, so nothing else is read.
            return HotelInformationWidgetConfig(
                    if (parcel.readInt() == 0) null else HotelInformationData.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<HotelInformationWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data!!.writeToParcel(parcel, flags)
        }
    }
}
