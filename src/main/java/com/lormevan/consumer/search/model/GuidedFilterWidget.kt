/*
 * Holds the name and HotelListMessage payload of the "guided_filter" widget, read through
 * serialized field names, and reports type 188 to the widget framework. writeToParcel and CREATOR
 * must keep the same field order: name first, then the message.
 */
package com.lormevan.consumer.search.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.api.model.HotelListMessage
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

import com.google.gson.annotations.SerializedName

/**
 * Model for Guided filtered strip widget
 */
data class GuidedFilterWidget(@SerializedName("name") val name: String?,
                              @SerializedName("data") val data: HotelListMessage?) :
        OyoWidgetConfig() {
    override fun getTypeInt(): Int {
        return 188
    }

    override fun getType(): String {
        return "guided_filter"
    }

    /**
     * createFromParcel reads these two values back in this order, so any reordering or added field
     * must change both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(data, flags)
    }

    companion object CREATOR : Parcelable.Creator<GuidedFilterWidget> {
        override fun createFromParcel(parcel: Parcel): GuidedFilterWidget {
            // Either value may come back null, matching the nullable constructor parameters.
            return GuidedFilterWidget(
                    parcel.readString(),
                    parcel.readParcelable<HotelListMessage>(GuidedFilterWidget::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<GuidedFilterWidget?> {
            return arrayOfNulls(size)
        }
    }
}
