/*
 * Holds the soft check-in request fields, each mapped to a snake_case key by SerializedName, and
 * makes them Parcelable. writeToParcel and createFromParcel must process fields in the same order:
 * seven strings, then room id, check-in time and status key. The nullable Int and Boolean are each
 * encoded as a presence int followed by the value, so null survives the round trip.
 */
package com.lormevan.consumer.softcheckin.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class SoftCheckInBody(@SerializedName("user_profile_id")
                      var userProfileId: String? = null,
                      @SerializedName("contest_id")
                      var contestId: String? = null,
                      @SerializedName("booking_id")
                      var bookingId: String? = null,
                      @SerializedName("latitude")
                      var lat: String? = null,
                      @SerializedName("longitude")
                      var lng: String? = null,
                      @SerializedName("hotel_country_id")
                      var hotelCountryId: String? = null,
                      @SerializedName("user_country_id")
                      var userCountryId: String? = null,
                      @SerializedName("room_id")
                      var roomId: Int?,
                      @SerializedName("checkin_time")
                      var checkInTime: String?,
                      @SerializedName("status_key")
                      var statusKey: Boolean?)
	: BaseModel(), Parcelable {

	/**
	 * Zero means the parcel holds no special objects such as file descriptors.
	 */
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(userProfileId)
		parcel.writeString(contestId)
		parcel.writeString(bookingId)
		parcel.writeString(lat)
		parcel.writeString(lng)
		parcel.writeString(hotelCountryId)
		parcel.writeString(userCountryId)

		// nullable values are written as a presence flag followed by the value
		roomId?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)

		parcel.writeString(checkInTime)

		statusKey?.let {
			parcel.writeInt(1)
			// True is written as 1,1, false as 1,0 and null as a lone 0, so the reader knows
			// whether a second int follows.
			parcel.writeInt(if (it) 1 else 0)
		} ?: parcel.writeInt(0)
	}

	/**
	 * Named CREATOR so that Android's Parcelable machinery finds it as the static CREATOR field.
	 */
	companion object CREATOR : Parcelable.Creator<SoftCheckInBody> {
		override fun createFromParcel(parcel: Parcel): SoftCheckInBody {
			// Arguments are positional and follow the write order exactly, so reordering either
			// the constructor parameters or the writes scrambles fields.
			return SoftCheckInBody(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() != 0) parcel.readInt() else null,
					parcel.readString(),
					if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
		}

		/**
		 * Returns an array of the requested size with every slot null, for reading arrays of this
		 * type.
		 */
		override fun newArray(size: Int): Array<SoftCheckInBody?> {
			return arrayOfNulls(size)
		}
	}
}
