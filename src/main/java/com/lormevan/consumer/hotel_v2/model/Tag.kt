/*
 * Holds a tag's text, optional icon code and icon color string, with the JSON key title mapped
 * onto text, and carries them through a Parcel. CREATOR reads the values back in exactly the order
 * writeToParcel writes them.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName(value = "title")
    val text: String?,

    @SerializedName(value = "icon_code")
    val iconCode: Int?,

    @SerializedName(value = "icon_color")
    val iconColor: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // nullable icon code is preceded by a 0/1 presence flag
        if (iconCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        }
        parcel.writeString(iconColor)
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            // The arguments are read in constructor order. When the icon flag is 0, no further Int
            // is read, so the next readString lands on the color.
            return Tag(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
