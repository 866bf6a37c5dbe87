/*
 * Carries a rating's title, icon code and background colour, and copies them through a Parcel as
 * string, int, string. There are no presence flags because Parcel's string calls carry null
 * themselves.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelRating(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("icon_code")
    val iconCode: Int = 0,
    @SerializedName("bg_color")
    val bgColor: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(iconCode)
        dest.writeString(bgColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRating> = object : Parcelable.Creator<HotelRating> {
            // Reads must follow the write order exactly. Swapping the two strings would not fail,
            // but it would put the colour into the title.
            override fun createFromParcel(source: Parcel): HotelRating =
                HotelRating(
                    source.readString(),
                    source.readInt(),
                    source.readString()
                )

            override fun newArray(size: Int): Array<HotelRating?> = arrayOfNulls(size)
        }
    }
}
