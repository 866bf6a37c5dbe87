/*
 * Holds a title string and an optional icon code and color from JSON, and carries them across a
 * Parcel in declaration order. The icon code sits between the two strings behind an int flag.
 * createFromParcel therefore reads text, then the flag and the value if present, then iconColor.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WizardDetail(
        @SerializedName("title")
        val text: String?,
        @SerializedName("icon_code")
        val iconCode: Int?,
        @SerializedName("icon_color")
        val iconColor: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // Nullable int: presence flag, then the value
        val iconCode = this.iconCode
        if (iconCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(iconColor)
    }

    companion object CREATOR : Parcelable.Creator<WizardDetail> {
        override fun createFromParcel(parcel: Parcel): WizardDetail {
            // A 0 flag yields a null icon code without reading a value, and any nonzero flag
            // counts as present.
            return WizardDetail(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WizardDetail?> {
            return arrayOfNulls(size)
        }
    }
}
