/*
 * Holds a booking status label with its icon code and colours, mapped from JSON by Gson. It goes
 * through a Parcel in the order label, icon code, background colour and text colour, and the
 * reader follows that order.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookingStatus(
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("icon_code")
        val iconCode: Int? = null,
        @SerializedName("bg_color")
        val bgColor: String? = null,
        @SerializedName("text_color")
        val textColor: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(label)
            // Int has no writeInt, so the call inside apply goes to the Parcel. A non-null code
            // writes 1, and apply then returns the code for the outer writeInt. A null code falls
            // to ?: 0 and writes only 0.
            writeInt(iconCode.takeUnless { it == null }?.apply {
                writeInt(1)
            } ?: 0)
            writeString(bgColor)
            writeString(textColor)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingStatus> = object : Parcelable.Creator<BookingStatus> {
            override fun createFromParcel(source: Parcel) = BookingStatus(
                    source.readString(),
                    source.readInt().takeUnless { it == 0 }?.run {
                        source.readInt()
                    },
                    source.readString(),
                    source.readString()            )

            override fun newArray(size: Int): Array<BookingStatus?> = arrayOfNulls(size)
        }
    }

}
