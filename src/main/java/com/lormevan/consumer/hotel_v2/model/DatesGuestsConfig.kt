/*
 * Holds a title and an optional nested DatesGuestsData for a widget config of type "date_guest",
 * and writes both to an Android Parcel. writeToParcel and the CREATOR companion must stay in step:
 * the title string, then an int flag, then the nested data only when that flag is nonzero.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

data class DatesGuestsConfig(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("data")
    val data: DatesGuestsData? = null
): OyoWidgetConfig(), Anchorable {

    override fun getType(): String = "date_guest"

    override fun getTypeInt(): Int = 170

    override fun getStringId(): String = id.toString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The 0 flag lets createFromParcel return null for data without reading any further bytes,
        // so the write order here and the read order below must match exactly.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DatesGuestsConfig> {
        override fun createFromParcel(parcel: Parcel): DatesGuestsConfig {
            return DatesGuestsConfig(
                parcel.readString(),
                if (parcel.readInt() == 0) null else DatesGuestsData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DatesGuestsConfig?> {
            return arrayOfNulls(size)
        }
    }
}
