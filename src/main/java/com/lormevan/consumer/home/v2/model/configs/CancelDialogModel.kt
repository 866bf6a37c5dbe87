/*
 * Carries the four texts of a cancel dialog: title, subtitle, positive label and negative label.
 * Gson fills them from snake_case JSON keys, and the model travels between components as a
 * Parcelable. Every field defaults to null, so any subset can be supplied, and a null field is
 * written and read back as null.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CancelDialogModel(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("sub_title")
    val subTitle: String? = null,

    @SerializedName("positive_text")
    val positiveText: String? = null,

    @SerializedName("negative_text")
    val negativeText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(positiveText)
        parcel.writeString(negativeText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelDialogModel> {
        override fun createFromParcel(parcel: Parcel): CancelDialogModel {
            // The arguments are positional, so they must follow the write order: title, subTitle,
            // positiveText, negativeText.
            return CancelDialogModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CancelDialogModel?> {
            return arrayOfNulls(size)
        }
    }

}
