/*
 * Describes one marquee entry, an optional icon code and color plus text and its color, and
 * parcels it as a flag-prefixed nullable Int followed by three nullable strings.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarqueeWidgetItem(

    @SerializedName("icon_code")
    val icon_code: Int? = null,

    @SerializedName("icon_color")
    val icon_color: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("text_color")
    val text_color: String? = null

) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int has no direct Parcel form, so a 0/1 flag comes before the value; a null
        // icon_code writes only the flag.
        parcel.writeInt(if (icon_code == null) 0 else 1)
        icon_code?.let { parcel.writeInt(icon_code) }
        parcel.writeString(icon_color)
        parcel.writeString(text)
        parcel.writeString(text_color)
    }

    companion object CREATOR : Parcelable.Creator<MarqueeWidgetItem> {
        override fun createFromParcel(parcel: Parcel): MarqueeWidgetItem {
            // Kotlin evaluates these arguments left to right, which keeps the reads in the same
            // order as the writes.
            return MarqueeWidgetItem(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MarqueeWidgetItem?> {
            return arrayOfNulls(size)
        }
    }
}
