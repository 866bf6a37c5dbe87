/*
 * Holds an image URL, a nullable icon code and a message exposed as subtitle, mapped from JSON and
 * parcelled in that field order; AcceptanceData embeds this layout inside its own.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class CancelData(
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("icon_code")
    val iconCode: Int?,
    @SerializedName("message")
    val subtitle: String?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        // presence flag, then the value
        if (iconCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        }
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelData> {
        override fun createFromParcel(parcel: Parcel): CancelData {
            return CancelData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CancelData?> {
            return arrayOfNulls(size)
        }
    }
}
