/*
 * Carries one optional string, read from the JSON key "title" into hintText, and parcels it as a
 * single string, so writeToParcel and createFromParcel each handle exactly one value.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextInputData(
    @SerializedName("title") val hintText: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so no presence int is needed here, unlike the wrapper
        // items.
        dest.writeString(hintText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextInputData?> {
            override fun createFromParcel(source: Parcel): TextInputData {
                return TextInputData(
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<TextInputData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
