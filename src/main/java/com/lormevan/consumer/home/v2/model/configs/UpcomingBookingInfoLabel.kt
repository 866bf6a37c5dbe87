/*
 * Holds a small label made of an icon code, a text and a color, read from JSON and passed around
 * as a Parcelable. The nullable icon code is written as a presence flag and then its value,
 * followed by the two strings. createFromParcel reads them back in that same order.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpcomingBookingInfoLabel(
    @SerializedName("icon_code")
    val iconCode : Int ?,
    @SerializedName("text")
    val text : String ?,
    @SerializedName("color")
    val color : String ?
): Parcelable {


    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // presence flag followed by the value
            if (iconCode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(iconCode)
            }
            writeString(text)
            writeString(color)
        }
    }


    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that parcel reading
     * looks up.
     */
    companion object CREATOR: Parcelable.Creator<UpcomingBookingInfoLabel> {
        override fun createFromParcel(source: Parcel): UpcomingBookingInfoLabel {
            return UpcomingBookingInfoLabel(
                iconCode = if (source.readInt() == 0) null else source.readInt(),
                text = source.readString(),
                color = source.readString()
            )
        }

        override fun newArray(size: Int): Array<out UpcomingBookingInfoLabel?> {
           return arrayOfNulls(size)
        }

    }
}
