/*
 * Wraps RoundedProfileData with a data source string as a widget configuration, reporting a fixed
 * type string and number and flattening both fields to a Parcel. The nested data is guarded by a
 * 0/1 presence flag, and CREATOR reads the flag, then the data through RoundedProfileData.CREATOR,
 * then the string, matching the write order.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class RoundedProfileWidgetConfig(
    @SerializedName("data")
    val data: RoundedProfileData?,
    @SerializedName("data_source")
    val dataSource: String?
) : OyoWidgetConfig() {
    override fun getType(): String = "reffal_winner"

    override fun getTypeInt(): Int = 277

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The data writes its own flags and fields, so RoundedProfileData.CREATOR must consume
            // all of them before dataSource can be read.
            data.writeToParcel(out, flags)
        }
        out.writeString(dataSource)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<RoundedProfileWidgetConfig> = object : Parcelable.Creator<RoundedProfileWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): RoundedProfileWidgetConfig {
                return RoundedProfileWidgetConfig(
                        if (parcel.readInt() == 0) null else RoundedProfileData.CREATOR.createFromParcel(parcel),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RoundedProfileWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
