/*
 * Describes a banner widget with an optional title and optional banner data, parsed from JSON by
 * Gson through the serialized names and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must agree on one field order: the title, then a presence flag, then
 * the data's own parcel form when it is present.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

data class GenericBannerWidgetConfig(
        @SerializedName("title") val title: String? = null,
        @SerializedName("data") val data: GenericBannerData? = null) : OyoWidgetConfig(), Anchorable {
    override fun getStringId() = id.toString()

    override fun getType() = "generic_hotel_detail"

    override fun getTypeInt() = 216

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.title)
        // A null data is written as a single 0; otherwise a 1 is followed by the data's own
        // fields, which createFromParcel reads only after seeing that 1.
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericBannerWidgetConfig> = object : Parcelable.Creator<GenericBannerWidgetConfig> {

            override fun createFromParcel(parcel: Parcel) = GenericBannerWidgetConfig(parcel.readString(), if (parcel.readInt() == 0) null else GenericBannerData.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<GenericBannerWidgetConfig?> = arrayOfNulls(size)
        }
    }

}
