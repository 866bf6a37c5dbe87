/*
 * Wraps an optional BookingListWidgets under the JSON key data and passes it through a Parcel.
 */
package com.lormevan.consumer.booking.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookingListWidgetsData(
		@SerializedName("data")
		val data: BookingListWidgets?
) : Parcelable {

	private constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0)
				null
			else BookingListWidgets.CREATOR.createFromParcel(parcel))

	override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 0 for null data, or else 1 followed by the widgets payload, which the private
        // constructor reads back through BookingListWidgets.CREATOR.
        if (data == null) out.writeInt(0) else { out.writeInt(1); data.writeToParcel(out, flags) }
	}

	override fun describeContents() = 0

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<BookingListWidgetsData> = object : Parcelable.Creator<BookingListWidgetsData> {
			override fun createFromParcel(source: Parcel) = BookingListWidgetsData(source)

			override fun newArray(size: Int) = arrayOfNulls<BookingListWidgetsData>(size)

		}
	}
}
