/*
 * Carries a short piece of extra text with an optional icon code, colour and type, read from JSON
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order: text, icon, colour, type.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExtraInfo(
    @field:SerializedName("text")
    val text: String?,

    @field:SerializedName("icon_code")
    val badgeIcon: Int?,

    @field:SerializedName("color")
    val textColor: String?,

    @field:SerializedName("type")
    val type: String?
) : Parcelable {

    /**
     * Reads a presence flag before the icon code. A flag of 0 gives null without reading a second
     * int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text)
            // A nullable Int has no direct Parcel form, so a 1 or 0 flag comes first; badgeIcon 5
            // is written as 1, 5, and null as a lone 0.
            if (badgeIcon != null) {
                writeInt(1)
                writeInt(badgeIcon)
            } else {
                writeInt(0)
            }
            writeString(textColor)
            writeString(type)
        }
    }

    override fun describeContents(): Int {
        return  0
    }

    companion object CREATOR : Parcelable.Creator<ExtraInfo> {
        override fun createFromParcel(parcel: Parcel): ExtraInfo {
            return ExtraInfo(parcel)
        }

        override fun newArray(size: Int): Array<ExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
