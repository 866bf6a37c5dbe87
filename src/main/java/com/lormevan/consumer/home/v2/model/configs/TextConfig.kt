/*
 * Holds a text and its color as raw strings, filled by Gson from the text and text_color keys and
 * passed between Android components as a Parcelable.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextConfig(
        @SerializedName("text")
        val text: String?,
        @SerializedName("text_color")
        val textColor: String?
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, text first; swapping either
     * side would put the color into text.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextConfig> {
        override fun createFromParcel(parcel: Parcel): TextConfig {
            return TextConfig(parcel)
        }

        override fun newArray(size: Int): Array<TextConfig?> {
            return arrayOfNulls(size)
        }
    }
}
