/*
 * Holds the title, subtitle, booking details and call to action for changing a booking. Strings
 * are written as they are. Each nullable nested object gets a 0/1 flag before its own
 * writeToParcel runs. createFromParcel follows the same sequence and calls the matching CREATOR
 * only when the flag is non-zero.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class ModifyBookingData(
		@SerializedName("title")
		val title: String?,

		@SerializedName("subtitle")
		val subTitle: String?,

		@SerializedName("booking_details")
		val bookingDetails: BookingDetails?,

		@SerializedName("cta")
		val cta: CTA?,

		) : BaseModel(), Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			writeString(title)
			writeString(subTitle)
			if (bookingDetails == null) {
				writeInt(0)
			} else {
				writeInt(1)
				bookingDetails.writeToParcel(this, flags)
			}
			if (cta == null) {
				writeInt(0)
			} else {
				writeInt(1)
				cta.writeToParcel(this, flags)
			}
		}
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ModifyBookingData> = object : Parcelable.Creator<ModifyBookingData> {

			override fun createFromParcel(parcel: Parcel): ModifyBookingData {
				return parcel.run {
					ModifyBookingData(
							title = readString(),
							subTitle = readString(),
							bookingDetails = if (readInt() == 0) null else BookingDetails.CREATOR.createFromParcel(parcel),
							cta = if (readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
					)
				}
			}

			override fun newArray(size: Int): Array<ModifyBookingData?> {
				return arrayOfNulls(size)
			}
		}
	}
}
