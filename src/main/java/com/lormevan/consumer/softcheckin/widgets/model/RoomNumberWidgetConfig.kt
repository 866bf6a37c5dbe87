/*
 * Configures the room number widget, which wraps optional TextCtaWidgetData and a data source
 * string. It parcels them as a presence flag, then the data's own fields, then the string, and the
 * reader in CREATOR consumes that same sequence in the same order.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class RoomNumberWidgetConfig constructor(
    @SerializedName("data") val data: TextCtaWidgetData?,
    @SerializedName("data_source") val dataSource: String?
) : OyoWidgetConfig(), Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, and Android's Parcelable lookup needs a
         * static field.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomNumberWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): RoomNumberWidgetConfig {
                return RoomNumberWidgetConfig(
                    if (parcel.readInt() != 0) TextCtaWidgetData.CREATOR.createFromParcel(parcel) as TextCtaWidgetData
                    else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RoomNumberWidgetConfig?>
                    = arrayOfNulls(size)
        }
    }

    override fun getType(): String = "room_number_widget"

    override fun getTypeInt(): Int = 282

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // This string is written after the data block, so the reader reaches it only once
        // TextCtaWidgetData has consumed all of its own fields.
        parcel.writeString(dataSource)
    }

}
