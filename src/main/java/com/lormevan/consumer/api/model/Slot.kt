/*
 * Holds start time, end time and text strings, mapped from the JSON keys start_time, end_time and
 * text, and copies them to and from a Parcel.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class Slot(
    @field:SerializedName("start_time") var startTime: String?,
    @field:SerializedName("end_time") var endTime: String?,
    @field:SerializedName("text") var text: String?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flags are needed because writeString encodes null itself; createFromParcel
        // must read the three strings back in this same order.
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Slot> {
        override fun createFromParcel(parcel: Parcel): Slot {
            // Arguments follow constructor order startTime, endTime, text, matching the write
            // order.
            return Slot(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Slot?> {
            return arrayOfNulls(size)
        }
    }

}
