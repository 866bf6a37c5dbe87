/*
 * Describes a quick-nav localities widget: a header image, title and subtitle, a list of popular
 * GoogleLocation entries, the city id, the widget's position in a list, and fallback text and
 * colour that setFallbackData sets together. Every field is mutable and has a default, so the
 * widget can be built empty and filled in later. It reports the same type string and number as
 * QuickNavLocalitiesSectionConfig. writeToParcel and createFromParcel must keep a single field
 * order.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import google.place.details.model.GoogleLocation

data class QuickNavLocalitiesWidgetConfig(
    var imageUrl: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var popularLocations: List<GoogleLocation>? = null,
    var cityId: Int = 0,
    var positionInList: Int = 0,
    var fallbackText: String? = null,
    var fallbackColor: Int = 0
) : OyoWidgetConfig(), Parcelable {

    fun setFallbackData(fallbackText: String, fallbackColor: Int) {
        this.fallbackText = fallbackText
        this.fallbackColor = fallbackColor
    }

    override fun getType() = "quick_nav_localities"

    override fun getTypeInt() = 214

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // The list is written as a presence flag, then its size, then each element. Two locations
        // write 1, 2, loc, loc, while a null list writes just 0.
        popularLocations?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { location ->
                parcel.writeParcelable(location, flags)
            }

        } ?: parcel.writeInt(0)
        parcel.writeInt(cityId)
        parcel.writeInt(positionInList)
        parcel.writeString(fallbackText)
        parcel.writeInt(fallbackColor)
    }

    companion object CREATOR : Parcelable.Creator<QuickNavLocalitiesWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): QuickNavLocalitiesWidgetConfig {
            return QuickNavLocalitiesWidgetConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    arrayListOf<GoogleLocation>().apply {
                        // Counts down from the stored size and reads one location on each pass. An
                        // empty list, written as 1 then 0, comes back as an empty list, not null.
                        var readInt = parcel.readInt()
                        while (readInt != 0) {
                            add(
                                parcel.readParcelable(
                                    QuickNavLocalitiesWidgetConfig::class.java
                                        .classLoader
                                )
                            )
                            readInt--
                        }
                    }
                } else {
                    null
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QuickNavLocalitiesWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }


}
