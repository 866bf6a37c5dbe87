/*
 * Wraps a nullable list of hotel tags and parcels it as a presence flag, then a count, then each
 * tag through its own writeToParcel. The CREATOR undoes these steps in the same order.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class HotelDetails(

	@SerializedName("tags")
	val hotelTags: List<HotelTags>?,

	) : BaseModel(), Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			if (hotelTags == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(hotelTags.size)
				for (tags in hotelTags) {
					tags.writeToParcel(this, flags)
				}
			}
		}
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<HotelDetails> = object : Parcelable.Creator<HotelDetails> {

			override fun createFromParcel(parcel: Parcel): HotelDetails {
				return parcel.run {
					HotelDetails(
							hotelTags = if (readInt() == 0) null else ArrayList<HotelTags>().apply {
								val size = readInt()
								for (i in 0 until size) {
									add(HotelTags.CREATOR.createFromParcel(this@run))
								}
							},
					)
				}
			}

			override fun newArray(size: Int): Array<HotelDetails?> {
				return arrayOfNulls(size)
			}
		}
	}
}
