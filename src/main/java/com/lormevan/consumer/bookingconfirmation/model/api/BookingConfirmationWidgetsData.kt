/*
 * Wraps an optional BookingConfirmationWidgets under the data key and parcels it as a 1 or 0
 * presence flag, followed by the inner object's own fields when it is present.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data Model Class for BookingConfirmationData
 */

data class BookingConfirmationWidgetsData(
    @SerializedName("data")
    val data: BookingConfirmationWidgets?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.run {
            // The inner object is read through its CREATOR directly rather than through
            // readParcelable, because writeToParcel writes its fields inline with no class name.
            // The two sides must keep this pairing.
            if (readInt() != 0) BookingConfirmationWidgets.CREATOR.createFromParcel(this) else null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (data != null) {
                writeInt(1)
                data.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingConfirmationWidgetsData> {
        override fun createFromParcel(parcel: Parcel): BookingConfirmationWidgetsData {
            return BookingConfirmationWidgetsData(parcel)
        }

        override fun newArray(size: Int): Array<BookingConfirmationWidgetsData?> {
            return arrayOfNulls(size)
        }
    }
}
