/*
 * Describes one hotel tag, with an icon code, icon colour and id mapped from Gson keys, and
 * parcels them in a fixed order that createFromParcel reads back.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class HotelTags(

	@SerializedName("icon_code")
	val iconCode: Int?,

	@SerializedName("icon_color")
	val iconColor: String?,

	@SerializedName("badge_id")
	val id: String?,

	) : BaseModel(), Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			// Parcel has no null int, so a 0/1 flag comes before the code. For instance, a null
			// code writes only 0, while code 5 writes 1 and then 5.
			if (iconCode == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(iconCode)
			}
			writeString(iconColor)
			writeString(id)
		}
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<HotelTags> = object : Parcelable.Creator<HotelTags> {

			override fun createFromParcel(parcel: Parcel): HotelTags {
				return parcel.run {
					HotelTags(
							iconCode = if (readInt() == 0) null else readInt(),

							iconColor = readString(),

							id = readString(),
					)
				}
			}

			override fun newArray(size: Int): Array<HotelTags?> {
				return arrayOfNulls(size)
			}
		}
	}
}
