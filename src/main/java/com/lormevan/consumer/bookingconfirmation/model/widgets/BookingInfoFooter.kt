/*
 * Wraps one optional BookingInfoDataFooter under the JSON key "data" and serves as the footer
 * field of BookingInfoData. Parcelling writes a presence flag and then delegates to the nested
 * footer's writeToParcel, which reading mirrors.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookingInfoFooter(
    @SerializedName("data") val data: BookingInfoDataFooter? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BookingInfoFooter> {
        override fun createFromParcel(parcel: Parcel): BookingInfoFooter {
            // A flag of 0 leaves data null and consumes nothing further from the parcel.
            return BookingInfoFooter(
                if (parcel.readInt() == 0) null else BookingInfoDataFooter.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<BookingInfoFooter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
    }
}
