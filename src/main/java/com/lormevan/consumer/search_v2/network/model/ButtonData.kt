/*
 * Describes a button from JSON: its label, an action URL, and text and background colours kept as
 * raw strings. It parcels the four strings in declared order, and createFromParcel reads them back
 * by position. Reordering or adding a field means changing both methods together.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ButtonData(
        @SerializedName("text") val text: String?,
        @SerializedName("action_url") val actionUrl: String?,
        @SerializedName("text_color") val textColor: String?,
        @SerializedName("bg_color") val bgColor: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonData?> = object : Parcelable.Creator<ButtonData?> {
            override fun createFromParcel(`in`: Parcel): ButtonData? {
                return ButtonData(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<ButtonData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nulls pass through writeString unchanged, so any of the four fields may be null without
     * extra flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(actionUrl)
        dest.writeString(textColor)
        dest.writeString(bgColor)
    }
}
