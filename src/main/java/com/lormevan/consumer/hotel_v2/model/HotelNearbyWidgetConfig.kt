/*
 * Carries the title, subtitle, HotelNearbyWidgetData and a nullable dataState of a widget that
 * reports its kind as hotel_nearby. Its parcel layout is title, a flag and the data when that flag
 * is 1, subtitle, then a flag and the dataState value when that flag is 1. The Parcel constructor
 * reads these fields in the same order. Unlike HotelMrcConfig, all four constructor fields take
 * part in equals and hashCode.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable
import com.google.gson.annotations.SerializedName

data class HotelNearbyWidgetConfig(
        @SerializedName("title") val title: String? = null,
        @SerializedName("data") val data: HotelNearbyWidgetData? = null,
        @SerializedName("subtitle") val subTitle: String? = null,
        var dataState: Int? = 1
): OyoWidgetConfig(), Anchorable {

    /**
     * A null dataState comes back from the parcel as null rather than the default of 1, because a
     * flag of 0 selects null here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else HotelNearbyWidgetData.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    override fun getType(): String? = "hotel_nearby"

    override fun getTypeInt(): Int = 217

    override fun getStringId(): String = id.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HotelNearbyWidgetConfig) return false

        if (title != other.title) return false
        if (data != other.data) return false
        if (subTitle != other.subTitle) return false
        if (dataState != other.dataState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        // Kotlin's hashCode on a nullable value returns 0 for null, so a null dataState adds
        // nothing to the result.
        result = 31 * result + dataState.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        val widgetData = data
        if (widgetData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            widgetData.writeToParcel(parcel, flags)
        }
        parcel.writeString(subTitle)
        // Copying dataState to a local lets the smart cast to Int apply, since dataState is a
        // mutable property.
        val state = dataState
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(state)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelNearbyWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HotelNearbyWidgetConfig {
            return HotelNearbyWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HotelNearbyWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
