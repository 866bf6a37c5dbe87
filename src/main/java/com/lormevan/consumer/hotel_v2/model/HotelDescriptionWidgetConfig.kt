/*
 * Configures the hotel description widget, with Gson filling the title, data source, description
 * data and footer data. The widget reports its type as "hotel_description" with type int 161 and
 * exposes its id as a string for anchoring. Parceling writes the two strings, then each nested
 * object behind a 1/0 presence flag, and CREATOR reads them back in that order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

data class HotelDescriptionWidgetConfig(
    @SerializedName("title") val title: String? = null,
    @SerializedName("data_source") val dataSource: String? = null,
    @SerializedName("data") val descriptionData: DescriptionData? = null,
    @SerializedName("footer_data") val footerData: FooterData? = null
) : OyoWidgetConfig(),
        Anchorable {

    override fun getStringId(): String = id.toString()

    override fun getType(): String = "hotel_description"

    override fun getTypeInt(): Int = 161

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(dataSource)

        // The nested object writes its own fields right after flag 1. DescriptionData.CREATOR must
        // consume exactly what this wrote, or the footer flag read that follows will be
        // misaligned.
        descriptionData?.let {
            parcel.writeInt(1)
            descriptionData.writeToParcel(parcel, flags)
        }
        if (descriptionData == null) {
            parcel.writeInt(0)
        }

        footerData?.let {
            parcel.writeInt(1)
            footerData.writeToParcel(parcel, flags)
        }
        if (footerData == null) {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelDescriptionWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HotelDescriptionWidgetConfig {
                // Each flag is read before delegating to the nested CREATOR. A 0 yields null
                // without consuming any more of the parcel.
                return HotelDescriptionWidgetConfig(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else DescriptionData.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else FooterData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<HotelDescriptionWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
