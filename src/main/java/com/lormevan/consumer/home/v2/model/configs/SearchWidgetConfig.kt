/*
 * Describes the home search header widget: three server fields mapped through SerializedName, plus
 * a mutable location and date with no annotation. It reports a fixed type string and integer to
 * its widget config base class and writes all five fields to a Parcel in constructor order.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search.calendar.CalendarData
import google.place.details.model.SearchLocation
import com.google.gson.annotations.SerializedName

data class SearchWidgetConfig(
    @SerializedName("data") val data: SearchWidgetData?,
    @SerializedName("data_source") val dataSource: String?,
    @SerializedName("title") val title: String?,

    var searchLocation: SearchLocation?,
    var date: CalendarData?
) : OyoWidgetConfig() {
    override fun getType(): String = "home_search_header"

    override fun getTypeInt(): Int = 230

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested data takes a 1 or 0 presence flag and is written inline. searchLocation and
        // date go through writeParcelable, which records their class, so readParcelable can
        // rebuild them with this class's loader.
        data?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(dataSource)
        parcel.writeString(title)
        parcel.writeParcelable(searchLocation, flags)
        parcel.writeParcelable(date, flags)
    }

    companion object CREATOR : Parcelable.Creator<SearchWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): SearchWidgetConfig = SearchWidgetConfig(
            if (parcel.readInt() == 0) null else SearchWidgetData.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(SearchWidgetConfig::class.java.classLoader),
            parcel.readParcelable(SearchWidgetConfig::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<SearchWidgetConfig?> = arrayOfNulls(size)
    }
}
