/*
 * Holds the bookings count and a deletable flag, written to a Parcel as two ints in that fixed
 * order.
 */
package com.lormevan.consumer.booking.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeaderData(
		@SerializedName("bookings_count")
		val bookingsCount: Int = 0,
		@SerializedName("is_deleteable")
		val isDeleteable: Boolean = false) : Parcelable {

	/**
	 * The second int becomes the boolean. Any nonzero value reads as true, but writeToParcel only
	 * writes 1 or 0.
	 */
	private constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readInt() != 0)

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(bookingsCount)
		out.writeInt(if (isDeleteable) 1 else 0)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<HeaderData> = object : Parcelable.Creator<HeaderData> {
			override fun createFromParcel(source: Parcel) = HeaderData(source)

			override fun newArray(size: Int) = arrayOfNulls<HeaderData?>(size)

		}
	}
}
