/*
 * Widget config for a reward banner that extends OyoWidgetConfig with a type string and a type
 * number, and carries optional data, a data source and a title. Its parcel form is a presence int
 * for data, then the data's own fields when present, then dataSource and title. The secondary
 * constructor reads these back in the same order.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class GenericRewardWidgetConfig(
    @SerializedName("data")
    val data: GenericRewardWidgetData?,
    @SerializedName("data_source")
    val dataSource: String?,
    @SerializedName("title")
    val title: String?
) : OyoWidgetConfig() {

    override fun getType(): String = "generic_booking_banner"
    override fun getTypeInt(): Int = 263

    /**
     * The argument expressions run left to right, so the flag and the nested data are read before
     * the two strings, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GenericRewardWidgetData(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(dataSource)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<GenericRewardWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): GenericRewardWidgetConfig {
            return GenericRewardWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<GenericRewardWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
