/*
 * Holds a button's text and background colour strings, which Gson fills from the JSON keys "text"
 * and "background", and makes them Parcelable. writeToParcel writes textColor then bgColor, and
 * CREATOR reads them back in that same order, so any change to one must be mirrored in the other.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ButtonColorModel(

        @SerializedName("text")
        val textColor: String?,

        @SerializedName("background")
        val bgColor: String?) :
        Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(textColor)
        out.writeString(bgColor)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ButtonColorModel> = object : Parcelable.Creator<ButtonColorModel> {
            override fun createFromParcel(parcel: Parcel): ButtonColorModel {
                return ButtonColorModel(
                        textColor = parcel.readString(),
                        bgColor = parcel.readString())
            }

            override fun newArray(size: Int): Array<ButtonColorModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
}
