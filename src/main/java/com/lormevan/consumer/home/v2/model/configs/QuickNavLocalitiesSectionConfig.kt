/*
 * Describes a quick-navigation localities widget, identified by the string type and the number
 * 214, whose content is a data-source name, optional city section data and a mutable title. Parcel
 * support writes the data source, the section data and the title in order, and CREATOR reads them
 * back in the same order.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class QuickNavLocalitiesSectionConfig(@SerializedName("data_source") val dataSource: String?,
                                           val data: CitySectionData?,
                                           var title: String?) : OyoWidgetConfig() {

    override fun getType() = "quick_nav_localities"

    override fun getTypeInt() = 214

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataSource)
        // writeParcelable records the object's class along with its fields, which is why the
        // reader needs a class loader to rebuild it.
        parcel.writeParcelable(data, flags)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<QuickNavLocalitiesSectionConfig> {
        override fun createFromParcel(parcel: Parcel): QuickNavLocalitiesSectionConfig {
            return QuickNavLocalitiesSectionConfig(
                    parcel.readString(),
                    parcel.readParcelable(QuickNavLocalitiesSectionConfig::class.java.classLoader),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<QuickNavLocalitiesSectionConfig?> {
            return arrayOfNulls(size)
        }
    }
}
