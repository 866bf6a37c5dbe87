/*
 * Wraps SelectiveFilterData and a data source string as a widget config of type
 * selective_vertical_filter, so it can be parcelled as an OyoWidgetConfig. The nested data writes
 * itself into the same Parcel after a presence flag. createFromParcel reads it back through
 * SelectiveFilterData.CREATOR before reading the data source.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class VerticalSelectiveFilterConfig(
    @SerializedName("data")val data: SelectiveFilterData?,
    @SerializedName("data_source")val dataSource: String?
) : OyoWidgetConfig() {
    override fun getType(): String = "selective_vertical_filter"
    override fun getTypeInt():Int = 233
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        parcel.writeString(dataSource)
    }

    /**
     * This is declared outside the constructor, so equals, hashCode, copy and the parcel all leave
     * it out; a config recreated from a Parcel starts at 0.
     */
    var parentPosition: Int = 0
    companion object CREATOR : Parcelable.Creator<VerticalSelectiveFilterConfig> {
        override fun createFromParcel(parcel: Parcel): VerticalSelectiveFilterConfig {
            // The nested data is preceded by a presence flag (0 means null)
            return VerticalSelectiveFilterConfig(
                if (parcel.readInt() == 0) null else SelectiveFilterData.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VerticalSelectiveFilterConfig?> {
            return arrayOfNulls(size)
        }
    }
}
