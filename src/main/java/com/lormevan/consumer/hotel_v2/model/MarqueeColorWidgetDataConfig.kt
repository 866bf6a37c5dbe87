/*
 * Carries the title, title color, marquee switch and item list of the marquee widget, filled by
 * Gson through the SerializedName keys and flattened into a Parcel field by field.
 * createFromParcel reads in exactly the order writeToParcel writes, handing each item to
 * MarqueeWidgetItem.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarqueeColorWidgetDataConfig(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("title_color")
    val title_color: String? = null,

    @SerializedName("show_marquee")
    val marquee: Boolean = false,

    @SerializedName("content_list")
    val content_list: MutableList<MarqueeWidgetItem>? = null

) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(title_color)
        parcel.writeInt(if (marquee) 1 else 0)
        // Null and empty lists stay distinct: null writes only flag 0, while an empty list writes
        // flag 1 and count 0 and reads back as an empty list.
        parcel.writeInt(if (content_list == null) 0 else 1)
        content_list?.let {
            parcel.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MarqueeColorWidgetDataConfig> {
        override fun createFromParcel(parcel: Parcel): MarqueeColorWidgetDataConfig {
            val title: String? = parcel.readString()
            val title_color: String? = parcel.readString()
            val marquee: Boolean = (parcel.readInt() != 0)
            var content_list: MutableList<MarqueeWidgetItem>? = null
            if(parcel.readInt() != 0) {
                content_list = mutableListOf()
                // The count is read once, when the range is built and before any item, so a count
                // of 2 reads two items, each taking four or five values.
                for(i in 0 until parcel.readInt())
                    content_list.add(MarqueeWidgetItem.createFromParcel(parcel))
            }
            return MarqueeColorWidgetDataConfig(
                title,
                title_color,
                marquee,
                content_list
            )
        }

        override fun newArray(size: Int): Array<MarqueeColorWidgetDataConfig?> {
            return arrayOfNulls(size)
        }
    }

}
