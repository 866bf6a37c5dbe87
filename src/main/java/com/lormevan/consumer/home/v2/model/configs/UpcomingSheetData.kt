/*
 * Holds a booking id, subtitle and image URL that Gson fills from the JSON keys "booking_id",
 * "subtitle" and "image_url", and lets Android pass the object between components as a Parcelable.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpcomingSheetData(@SerializedName("booking_id") val bookingID: String? = null,
                             @SerializedName("subtitle") val subtitle: String? = null,
                             @SerializedName("image_url") val imgUrl: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UpcomingSheetData> {
        override fun createFromParcel(parcel: Parcel): UpcomingSheetData {
            return UpcomingSheetData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpcomingSheetData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here must match the three readString calls in createFromParcel, because
        // parcel values are read back by position; changing the order on one side only would
        // silently swap fields.
        out.writeString(bookingID)
        out.writeString(subtitle)
        out.writeString(imgUrl)
    }

}
