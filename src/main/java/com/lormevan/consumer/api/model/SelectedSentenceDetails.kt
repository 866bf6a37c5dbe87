/*
 * Keeps the chosen sentence value along with its tag, location and property category ids, all
 * nullable strings, and carries them through a Parcel.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class SelectedSentenceDetails(val selectedSentenceValue: String?,
                                   val tagId: String?,
                                   val locationId: String?,
                                   val propertyCategoryId: String?) : BaseModel(), Parcelable {
    override fun describeContents() = 0
    /**
     * The four strings are written in a fixed order, and createFromParcel must read them in that
     * same order because a Parcel stores no field names; swapping two reads would silently swap
     * the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(selectedSentenceValue)
        out.writeString(tagId)
        out.writeString(locationId)
        out.writeString(propertyCategoryId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectedSentenceDetails> {
            override fun createFromParcel(parcel: Parcel): SelectedSentenceDetails {
                return SelectedSentenceDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SelectedSentenceDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
