/*
 * Widget config for the hotel images section, holding optional HotelMediaData and implementing
 * Anchorable. Parceling writes a 0/1 presence flag followed by the media record, and the Parcel
 * constructor reads them back in that order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

/**
 * data is a var, so it can be replaced after construction.
 */
data class HotelImagesConfig(
        var data: HotelMediaData? = null
) : OyoWidgetConfig(), Anchorable {

    override fun getTypeInt() = 163

    override fun getType() =  "hotel_images"

    constructor(parcel: Parcel) : this(
            when (parcel.readInt()) {
                0 -> null
                else -> HotelMediaData.CREATOR.createFromParcel(parcel)
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(data == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            // Because data is a mutable property, Kotlin will not smart-cast it after the null
            // check, which is why the explicit non-null assertion is used.
            data!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelImagesConfig> {
        override fun createFromParcel(parcel: Parcel): HotelImagesConfig {
            return HotelImagesConfig(parcel)
        }

        override fun newArray(size: Int): Array<HotelImagesConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Uses the inherited id, turned into a string, as the anchor identifier required by
     * Anchorable.
     */
    override fun getStringId() = id.toString()
}
