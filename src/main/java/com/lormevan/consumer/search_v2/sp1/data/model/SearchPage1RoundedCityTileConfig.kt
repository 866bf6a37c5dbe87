/*
 * Describes a rounded city tile widget: Gson fills it from JSON keys, and it reports fixed type
 * identifiers. A Parcel holds its city data behind a presence flag, followed by the dataSource and
 * title strings. createFromParcel reads the same sequence back.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class SearchPage1RoundedCityTileConfig(
    @SerializedName("data")
    val data: SearchPage1CityData?,

    @SerializedName("data_source")
    val dataSource: String?,

    @SerializedName("title")
    val title: String?,
) : OyoWidgetConfig() {
    override fun getType(): String {
        return "rounded_city_tile_widget"
    }

    /**
     * The type code is a constant and does not depend on the tile's data.
     */
    override fun getTypeInt(): Int {
        return 269
    }

    // The city data is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        // Nullable strings need no flag, because writeString encodes null itself.
        out.writeString(dataSource)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<SearchPage1RoundedCityTileConfig> {
        /**
         * If SearchPage1CityData.CREATOR consumes more or fewer values than its writeToParcel
         * wrote, dataSource and title are read from the wrong position.
         */
        override fun createFromParcel(parcel: Parcel): SearchPage1RoundedCityTileConfig {
            return SearchPage1RoundedCityTileConfig(
                if (parcel.readInt() == 0) null else SearchPage1CityData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchPage1RoundedCityTileConfig?> {
            return arrayOfNulls(size)
        }
    }


}
