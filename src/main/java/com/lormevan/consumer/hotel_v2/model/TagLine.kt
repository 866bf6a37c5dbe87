/*
 * Holds a tag line's text, optional icon code and icon color, with the JSON key title mapped onto
 * text. It is parcelled in the order text, icon flag with its optional code, then color.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TagLine(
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

    companion object CREATOR : Parcelable.Creator<TagLine> {
        override fun createFromParcel(parcel: Parcel): TagLine {
            // The values are read back in write order. A zero icon flag means the code Int was
            // never written, so it is not read here either, which keeps the color aligned.
            return TagLine(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TagLine?> {
            return arrayOfNulls(size)
        }
    }
}
