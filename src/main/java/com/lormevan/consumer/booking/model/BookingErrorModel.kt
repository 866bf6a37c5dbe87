/*
 * Pairs an error message with a nullable show-error-view flag and passes them as a Parcelable;
 * unlike the other models here, it has no JSON keys or BaseModel parent.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable

data class BookingErrorModel(
    val errorMessage: String?,
    val showErrorView: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage)
        // presence flag, then the value
        if (showErrorView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showErrorView) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingErrorModel> {
        override fun createFromParcel(parcel: Parcel): BookingErrorModel {
            return BookingErrorModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BookingErrorModel?> {
            return arrayOfNulls(size)
        }
    }
}
