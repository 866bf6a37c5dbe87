/*
 * Holds a user's name, location and profile image value from JSON, and parcels those three strings
 * in constructor order.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class UserProfile(
	@SerializedName("name")
	val name: String?,
	@SerializedName("location")
	val location: String?,
	@SerializedName("profile_image")
	val profileImage: String?
) : BaseModel(), Parcelable {
	/**
	 * Declared in the class body, so it is left out of equals, hashCode, copy and the parcel. A
	 * profile rebuilt by CREATOR starts with this value false.
	 */
	var isClickable = false
	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeString(name)
		writeString(location)
		writeString(profileImage)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UserProfile> = object : Parcelable.Creator<UserProfile> {
			override fun createFromParcel(source: Parcel): UserProfile = with(source) {
				UserProfile(
					readString(),
					readString(),
					readString()
				)
			}

			override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
		}
	}
}
