/*
 * Holds tooltip text and a display time that Gson parses from display_text and display_time, and
 * writes them to a Parcel in the order that CREATOR reads them back.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class ToolTipData(
    @SerializedName("display_text") val displayText: String?,
    @SerializedName("display_time") val displayTime: Long?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayText)
    // A null displayTime is written as a single 0 int; otherwise a 1 is followed by the long,
    // which tells the reader whether a long comes next.
    if (displayTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(displayTime)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToolTipData> {
        override fun createFromParcel(parcel: Parcel): ToolTipData {
            // The nullable long is preceded by a presence flag (0 means null)
            return ToolTipData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ToolTipData?> {
            return arrayOfNulls(size)
        }
    }
}
