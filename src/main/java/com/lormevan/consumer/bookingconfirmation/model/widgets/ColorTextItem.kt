/*
 * Pairs a text with a color string and writes both to a parcel as strings, text first and then
 * color, which createFromParcel mirrors. Either value may be null, since writeString and
 * readString carry null.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable

data class ColorTextItem(
        val text: String?,
        val color: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorTextItem> =
                object : Parcelable.Creator<ColorTextItem> {
                    // Arguments are evaluated left to right, so the first readString fills text
                    // and the second fills color.
                    override fun createFromParcel(parcel: Parcel): ColorTextItem {
                        return ColorTextItem(
                                parcel.readString(),
                                parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<ColorTextItem?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
