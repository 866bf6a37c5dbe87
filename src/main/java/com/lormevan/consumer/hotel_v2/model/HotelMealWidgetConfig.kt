/*
 * Describes a meal list widget: a title plus a HotelMealWidgetItem, reported with type "meal_list"
 * and a fixed type number. writeToParcel writes the title string, then a 1/0 presence int and,
 * when present, the item's own fields; createFromParcel reads them in that same order, so the two
 * methods must be changed together.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable
import com.google.gson.annotations.SerializedName

data class HotelMealWidgetConfig(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("data")
        val data: HotelMealWidgetItem? = null
) : OyoWidgetConfig(), Anchorable {
    override fun getType(): String = "meal_list"
    override fun getTypeInt(): Int = 169

    override fun getStringId(): String {
        return id.toString()
    }

    companion object CREATOR : Parcelable.Creator<HotelMealWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HotelMealWidgetConfig {
            return HotelMealWidgetConfig(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else HotelMealWidgetItem.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HotelMealWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so the title needs no
        // presence flag of its own.
        parcel.writeString(title)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
}
