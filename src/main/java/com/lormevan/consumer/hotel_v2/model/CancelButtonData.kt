/*
 * Carries a button's label and its background and text colour strings, each nullable and
 * defaulting to null, mapped by Gson from the title, bg_color and text_color keys and parcelled as
 * three strings.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CancelButtonData(
    @SerializedName("title")
    var buttonText: String? = null,
    @SerializedName("bg_color")
    var sliderColor: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null
) : Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them; swapping either side
     * would silently shift values between fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
    parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonText)
        parcel.writeString(sliderColor)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelButtonData> {
        override fun createFromParcel(parcel: Parcel): CancelButtonData {
            return CancelButtonData(parcel)
        }

        override fun newArray(size: Int): Array<CancelButtonData?> {
            return arrayOfNulls(size)
        }
    }

}
