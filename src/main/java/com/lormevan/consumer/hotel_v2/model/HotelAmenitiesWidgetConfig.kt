/*
 * Widget configuration for amenities, made of a title, a subtitle, the amenity list data and the
 * footer CTA, and reported to the widget framework with a fixed type string and type int. It
 * parcels its four declared fields in order: title, subtitle, then a data flag and body, then a
 * footer flag and body. createFromParcel reads back the same sequence and hands nested objects to
 * their own CREATORs.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

import com.google.gson.annotations.SerializedName

data class HotelAmenitiesWidgetConfig(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("data")
    val data: HotelAmenitiesData? = null,
    @SerializedName("footer_data")
    val footerData: HotelAmenitiesFooterData? = null
) : OyoWidgetConfig(), Anchorable {

    override fun getType(): String = "hotel_amenity"

    override fun getTypeInt(): Int = 164

    /**
     * The anchor's string id is id written as a decimal string.
     */
    override fun getStringId(): String = id.toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // Each nullable child comes after a 1 or 0 flag, so the reader knows whether to call that
        // child's CREATOR.
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (footerData != null) {
            parcel.writeInt(1)
            footerData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun toString(): String {
        return "HotelAmenitiesWidgetConfig(title=$title, subTitle=$subTitle, data=$data, footerData=$footerData)"
    }

    companion object CREATOR : Parcelable.Creator<HotelAmenitiesWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HotelAmenitiesWidgetConfig {
            val title = parcel.readString()
            val subTitle = parcel.readString()
            val data = if (parcel.readInt() !== 0) {
                HotelAmenitiesData.CREATOR.createFromParcel(parcel)
            } else null
            // The footer flag is read only after data has been fully read, because data's tag list
            // sits between the two in the parcel.
            val footerData = if (parcel.readInt() !== 0) {
                HotelAmenitiesFooterData.CREATOR.createFromParcel(parcel)
            } else null
            return HotelAmenitiesWidgetConfig(title, subTitle, data, footerData)
        }

        override fun newArray(size: Int): Array<HotelAmenitiesWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
