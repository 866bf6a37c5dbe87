/*
 * Holds the title, nested UpcomingSheetData and data source for the "upcoming_snack_bar_v2" home
 * widget, filled from JSON through the SerializedName keys and carried between components in a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the same three fields in the same
 * order: title, then a presence flag followed by the nested data, then dataSource.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class HomeUpcomingSnackbarWidgetV2Config(
    @SerializedName("title") val title: String? = null,
    @SerializedName("data") val data: UpcomingSheetData? = null,
    @SerializedName("data_source") val dataSource: String? = null
) : OyoWidgetConfig() {

    companion object CREATOR : Parcelable.Creator<HomeUpcomingSnackbarWidgetV2Config> {
        override fun createFromParcel(parcel: Parcel): HomeUpcomingSnackbarWidgetV2Config {
            return HomeUpcomingSnackbarWidgetV2Config(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run { UpcomingSheetData.CREATOR.createFromParcel(parcel) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeUpcomingSnackbarWidgetV2Config?> {
            return arrayOfNulls(size)
        }
    }

    override fun getType(): String {
        return "upcoming_snack_bar_v2"
    }

    override fun getTypeInt(): Int {
        return 293
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            // Writes 1 only when data is non-null, so the reader knows whether nested fields
            // follow. Null data writes just the 0, and the reader turns that back into null.
            writeInt(data?.let { 1 } ?: 0)
            data?.writeToParcel(this, flags)
            writeString(dataSource)
        }
    }
}
