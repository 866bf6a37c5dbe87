/*
 * Widget config for the redesigned hotel restrictions section, identified to the widget system by
 * the type string and number that getType and getTypeInt return. writeToParcel writes title,
 * dataSource and then data behind a 1/0 presence flag, and Creator reads them back in that order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

import com.google.gson.annotations.SerializedName

data class HotelRestrictionsV2Config(
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("data_source")
    val dataSource: String?,
    @field:SerializedName("data")
    val data: HotelRestrictionsV2DataConfig?
) : OyoWidgetConfig(),
    Parcelable, Anchorable {

    /**
     * The Anchorable id is the id inherited from OyoWidgetConfig, turned into a string.
     */
    override fun getStringId(): String = id.toString()

    override fun getType(): String {
        return "hotel_redesigned_restrictions"
    }

    override fun getTypeInt(): Int {
        return 220
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(dataSource)
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<HotelRestrictionsV2Config> {
        /**
         * Reads the two strings first, then the flag written before data. The nested data fields
         * follow only when that flag is nonzero.
         */
        override fun createFromParcel(`in`: Parcel): HotelRestrictionsV2Config {
            return HotelRestrictionsV2Config(
                title = `in`.readString(),
                dataSource = `in`.readString(),
                data = if (`in`.readInt() != 0) HotelRestrictionsV2DataConfig.CREATOR.createFromParcel(
                    `in`
                ) else null
            )
        }

        override fun newArray(size: Int): Array<HotelRestrictionsV2Config?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRestrictionsV2Config> = Creator()
    }
}
