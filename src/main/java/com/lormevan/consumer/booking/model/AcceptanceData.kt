/*
 * Holds a title and an optional CancelData, filled from JSON by the SerializedName keys and passed
 * between Android components as a Parcelable whose writer and CREATOR reader must keep one field
 * order.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class AcceptanceData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("data")
    val data: CancelData?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // presence flag, then the nested object
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes CancelData's fields inline into the same parcel, so the reader's call to
            // CancelData.CREATOR continues from exactly this position.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcceptanceData> {
        override fun createFromParcel(parcel: Parcel): AcceptanceData {
            return AcceptanceData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CancelData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AcceptanceData?> {
            return arrayOfNulls(size)
        }
    }
}
