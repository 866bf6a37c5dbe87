/*
 * Holds the display settings for a booking banner, filled from JSON keys through the Gson
 * annotations and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the seven fields in the same order, because a parcel
 * carries no field names. Each nullable number is stored as an int presence flag, followed by the
 * value only when one exists. Strings are written directly because Parcel.writeString stores null
 * by itself.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookingBanner(
        @SerializedName("heading_icon_code")
        val headingIcon: Int? = null,
        @SerializedName("heading")
        val heading: String? = null,
        @SerializedName("heading_size")
        val headingSize: Float? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("description_size")
        val descriptionSize: Float? = null,
        @SerializedName("bg_color")
        val bg_color: String? = null,
        @SerializedName("description_icon_code")
        val descriptionIcon: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {

            // A null headingIcon writes only 0, while a value such as 5 writes 1 and then 5, so
            // the reader consumes one or two ints for this field.
            if (headingIcon == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(headingIcon)
            }
            writeString(heading)
            if (headingSize == null) writeInt(0)
            else {
                writeInt(1)
                writeFloat(headingSize)
            }
            writeString(description)
            if (descriptionSize == null) writeInt(0)
            else {
                writeInt(1)
                writeFloat(descriptionSize)
            }
            writeString(bg_color)
            if (descriptionIcon == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(descriptionIcon)
            }


        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingBanner> = object : Parcelable.Creator<BookingBanner> {
            // Arguments are read by position in the write order, and takeIf skips the value read
            // when the flag is 0, which leaves that field null.
            override fun createFromParcel(source: Parcel): BookingBanner = BookingBanner(
                    source.readInt().takeIf { it != 0 }?.run { source.readInt() },
                    source.readString(),
                    source.readInt().takeIf { it != 0 }?.run { source.readFloat() },
                    source.readString(),
                    source.readInt().takeIf { it != 0 }?.run { source.readFloat() },
                    source.readString(),
                    source.readInt().takeIf { it != 0 }?.run { source.readInt() }
            )

            override fun newArray(size: Int): Array<BookingBanner?> = arrayOfNulls(size)
        }
    }
}
