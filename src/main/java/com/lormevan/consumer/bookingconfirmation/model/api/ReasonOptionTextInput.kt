/*
 * Wraps optional TextInputData as a ReasonOptionItem tagged "text_input". It is parcelled as a
 * presence int plus, when present, the TextInputData's single string.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReasonOptionTextInput(
    @SerializedName("data") val data: TextInputData?
) : ReasonOptionItem() {
    override fun getType() = "text_input"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReasonOptionTextInput?> {
            // Reads the presence int first; a 0 yields null data without reading further,
            // otherwise TextInputData.CREATOR reads the string written by its own writeToParcel.
            override fun createFromParcel(source: Parcel): ReasonOptionTextInput {
                return ReasonOptionTextInput(
                    if (source.readInt() == 0) null else TextInputData.CREATOR.createFromParcel(
                        source
                    )
                )
            }

            override fun newArray(size: Int): Array<ReasonOptionTextInput?> {
                return arrayOfNulls(size)
            }
        }
    }
}
