/*
 * A widget config for hotel restrictions that carries a title, a data source and optional
 * HotelRestrictionsDataConfig data, and can be passed through a Parcel. writeToParcel and CREATOR
 * must keep the same field order, title then dataSource then a presence int, or reading will
 * misalign.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable
import com.google.gson.annotations.SerializedName

data class HotelRestrictionsConfig(
    @SerializedName("title") val title: String? = null,
    @SerializedName("data_source") val dataSource: String? = null,
    @SerializedName("data") val data: HotelRestrictionsDataConfig? = null,
) : OyoWidgetConfig(), Parcelable, Anchorable {
    /**
     * Exposes the inherited id as a string for the Anchorable contract.
     */
    override fun getStringId(): String = "$id"

    override fun getType(): String = "hotel_restrictions"

    override fun getTypeInt(): Int = 173

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(dataSource)
        // presence flag for the optional data, then the data itself
        if (data != null) {
            dest.writeInt(1)
            data.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelRestrictionsConfig?> {
            // Reads in exactly the order writeToParcel wrote: two strings, then the flag, and the
            // nested data only when the flag is nonzero.
            override fun createFromParcel(source: Parcel): HotelRestrictionsConfig? {
                return HotelRestrictionsConfig(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) {
                        HotelRestrictionsDataConfig.CREATOR.createFromParcel(source) as HotelRestrictionsDataConfig
                    } else {
                        null
                    }
                )
            }

            // Returns an array of the requested size filled with nulls, for example size 3 gives
            // three null slots.
            override fun newArray(size: Int): Array<HotelRestrictionsConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
