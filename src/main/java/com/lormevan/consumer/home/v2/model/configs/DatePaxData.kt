/*
 * Holds the date title, guest title and rooms configuration string shown for a date and guest
 * picker, parsed by Gson and passed through Parcels. writeToParcel and CREATOR handle the three
 * nullable strings in the same order.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DatePaxData(

        @SerializedName("date_title")
        val datesTitle: String?,

        @SerializedName("guest_title")
        val guestTitle: String?,

        @SerializedName("rooms_config")
        val roomsConfig: String?

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(datesTitle)
        out.writeString(guestTitle)
        out.writeString(roomsConfig)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DatePaxData> = object : Parcelable.Creator<DatePaxData> {
            override fun createFromParcel(parcel: Parcel): DatePaxData {
                // Named arguments make the mapping clear, but each readString still consumes the
                // next value, so the call order, not the names, must match the write order.
                return DatePaxData(
                        datesTitle = parcel.readString(),
                        guestTitle = parcel.readString(),
                        roomsConfig = parcel.readString())
            }

            override fun newArray(size: Int): Array<DatePaxData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents() = 0
}
