/*
 * Describes a deal city widget made of optional city data, a data source string and a title, which
 * Gson fills from the data, data_source and title keys. It identifies itself to the widget config
 * base class by the type string deal_city_widget and the number 272. It parcels its fields in the
 * order data, dataSource, title, with data guarded by a 0/1 presence int that CREATOR reads back
 * before the two strings.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

/**
 * config for Deal City Widget
 */
data class SearchPage1DealCityConfig(
    @SerializedName("data")
    val data: SearchPage1CityData?,
    @SerializedName("data_source")
    val dataSource: String?,
    @SerializedName("title")
    val title: String?
) : OyoWidgetConfig() {

    override fun getType(): String {
        return "deal_city_widget"
    }


    override fun getTypeInt(): Int {
        return 272
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchPage1DealCityConfig> {
            override fun createFromParcel(parcel: Parcel): SearchPage1DealCityConfig {
                return SearchPage1DealCityConfig(
                    if (parcel.readInt() == 0) null else SearchPage1CityData.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SearchPage1DealCityConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, p1)
        }
        parcel.writeString(dataSource)
        parcel.writeString(title)
    }
}
