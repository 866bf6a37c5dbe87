/*
 * Describes a horizontal city tile widget with the same three Gson-mapped fields as the deal city
 * config (data, data_source, title). It reports horizontal_city_tile_widget and 270 as its type,
 * so the two configs are told apart by type rather than by shape. writeToParcel emits a 0/1
 * presence int, then the city data when present, then dataSource and title. createFromParcel must
 * read in exactly that order, since a Parcel carries no field names.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

/**
 * config for Horizontal City Tiles widget
 */
data class SearchPage1HorizontalCityTileConfig(
    @SerializedName("data")
    val data: SearchPage1CityData?,
    @SerializedName("data_source")
    val dataSource: String?,
    @SerializedName("title")
    val title: String?
) : OyoWidgetConfig() {

    override fun getType(): String {
        return "horizontal_city_tile_widget"
    }

    override fun getTypeInt(): Int {
        return 270
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchPage1HorizontalCityTileConfig> {
            override fun createFromParcel(parcel: Parcel): SearchPage1HorizontalCityTileConfig {
                return SearchPage1HorizontalCityTileConfig(
                    if (parcel.readInt() == 0) null else SearchPage1CityData.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SearchPage1HorizontalCityTileConfig?> {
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
