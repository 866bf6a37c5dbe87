/*
 * A widget config reporting type "discover_popup" and int type 224 to OyoWidgetConfig. It pairs a
 * data source string with an optional DiscoverPopupData. Gson fills both from JSON. When
 * parcelled, the nested data is guarded by an int flag so that a null value survives the round
 * trip.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class DiscoverPopupConfig(
        @SerializedName("data_source")
        val dataSource: String?,

        @SerializedName("data")
        val data: DiscoverPopupData?
) : OyoWidgetConfig() {

    override fun getType() = "discover_popup"

    override fun getTypeInt() = 224

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dataSource)
        // A 0 flag marks missing data, while 1 is followed by DiscoverPopupData's own fields,
        // written by its writeToParcel.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DiscoverPopupConfig> = object : Parcelable.Creator<DiscoverPopupConfig> {
            override fun createFromParcel(parcel: Parcel): DiscoverPopupConfig {
                return DiscoverPopupConfig(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else DiscoverPopupData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<DiscoverPopupConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

}
