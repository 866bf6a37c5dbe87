/*
 * Holds the data source, title, subtitle and nested OfferZoneWidgetData for the
 * "offer_zone_widget" home widget, read from JSON under the SerializedName keys. No constructor
 * parameter has a default, so createFromParcel must pass all four positionally, in the order
 * writeToParcel writes them: three strings, then a flag and the optional data.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class OfferZoneWidgetConfig(
    @SerializedName("data_source")
    val dataSource: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("data")
    val data: OfferZoneWidgetData?
) : OyoWidgetConfig() {
    companion object CREATOR : Parcelable.Creator<OfferZoneWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): OfferZoneWidgetConfig {
            return OfferZoneWidgetConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run { OfferZoneWidgetData.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<OfferZoneWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun getType(): String {
        return "offer_zone_widget"
    }

    override fun getTypeInt(): Int {
        return 226
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dataSource)
        out.writeString(title)
        out.writeString(subTitle)
        // A 0 flag means data was null, so nothing more is written. A 1 flag is followed by the
        // fields that OfferZoneWidgetData writes itself.
        out.writeInt(data?.let { 1 } ?: 0)
        data?.writeToParcel(out, flags)
    }
}
