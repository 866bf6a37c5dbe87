/*
 * Wraps UnprocessedBookingsData with a data source and a title as an OyoWidgetConfig that reports
 * type unprocessed_booking and 294. All fields default to null, so it can be built with no
 * arguments. It parcels a presence flag and the data, then dataSource, then title.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class UnprocessedBookingsConfig(
    val data: UnprocessedBookingsData? = null,
    @SerializedName("data_source") val dataSource: String? = null,
    @SerializedName("title") val title: String? = null
) : OyoWidgetConfig() {
    override fun getType(): String {
        return "unprocessed_booking"
    }

    override fun getTypeInt(): Int {
        return 294
    }

    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.run { UnprocessedBookingsData.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString()
    )

    /**
     * Mirrors the parcel constructor's order; writing dataSource and title the other way round
     * would read them back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(dataSource)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<UnprocessedBookingsConfig> {
        override fun createFromParcel(parcel: Parcel): UnprocessedBookingsConfig {
            return UnprocessedBookingsConfig(parcel)
        }

        override fun newArray(size: Int): Array<UnprocessedBookingsConfig?> {
            return arrayOfNulls(size)
        }
    }

}
