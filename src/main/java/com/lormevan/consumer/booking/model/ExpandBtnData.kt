/*
 * Holds the title, subtitle and title colour of an expand button, filled from JSON by Gson and
 * carried through a Parcel.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class ExpandBtnData(
		@SerializedName("title")
		val title: String?,

		@SerializedName("subtitle")
		val subtitle: String?,

		@SerializedName("title_color")
		val titleColor: String?,

		) : BaseModel(), Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			// The CREATOR reads the three strings back in this same order. Parcel string writes
			// accept null, so no flag is needed, but reordering here alone would swap the fields.
			writeString(title)
			writeString(subtitle)
			writeString(titleColor)
		}
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ExpandBtnData> = object : Parcelable.Creator<ExpandBtnData> {

			override fun createFromParcel(parcel: Parcel): ExpandBtnData {
				return parcel.run {
					ExpandBtnData(
							title = readString(),

							subtitle = readString(),

							titleColor = readString(),
					)
				}
			}

			override fun newArray(size: Int): Array<ExpandBtnData?> {
				return arrayOfNulls(size)
			}
		}
	}
}
