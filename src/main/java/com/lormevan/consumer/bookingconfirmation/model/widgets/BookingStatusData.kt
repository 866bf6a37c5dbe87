/*
 * Holds the text lines and an optional icon code for a booking status display, which Gson maps
 * from JSON. It writes them to a parcel as four strings followed by the icon code, and
 * createFromParcel reads them in the same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookingStatusData(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("text_dates")
    val subTitleDates: String? = null,

    @SerializedName("text_rooms")
    val subTitleRooms: String? = null,

    @SerializedName("text_amount")
    val subTitleAmount: String? = null,

    @SerializedName("change_icon_code")
    val changeIconCode: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subTitleDates)
        out.writeString(subTitleRooms)
        out.writeString(subTitleAmount)
        // A parcel has no null slot for an Int?, so a 0/1 flag comes before the value. For
        // example, changeIconCode = 5 writes 1 then 5, and null writes only 0.
        if (changeIconCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(changeIconCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingStatusData> =
                object : Parcelable.Creator<BookingStatusData> {
                    override fun createFromParcel(parcel: Parcel): BookingStatusData {
                        // The four strings are read in the order they were written, so dates,
                        // rooms and amount land in the matching parameters.
                        return BookingStatusData(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<BookingStatusData?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
