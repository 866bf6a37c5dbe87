/*
 * Holds the settings for the upcoming snackbar widget, which are a title, a data URL and a data
 * source, all as nullable strings. The object is parcelled by writing the three strings in a fixed
 * order.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class HomeUpcomingSnackbarWidgetConfig(
        @SerializedName("title")val title: String? = null,
        @SerializedName("data_url")val dataUrl: String? = null,
        @SerializedName("data_source")val dataSource: String? = null): OyoWidgetConfig(){

    override fun getType(): String {
        return "upcoming_snack_bar"
    }

    override fun getTypeInt(): Int {
        return 211
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.dataUrl)
        dest.writeString(this.dataSource)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<HomeUpcomingSnackbarWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HomeUpcomingSnackbarWidgetConfig {
                // Constructor arguments are read in the same title, data URL, data source order
                // used by writeToParcel; reordering either side would swap the values.
                return HomeUpcomingSnackbarWidgetConfig(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<HomeUpcomingSnackbarWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
