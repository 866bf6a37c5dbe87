/*
 * Carries a title, a title colour, a description colour and a list of description lines from JSON.
 * It moves them through a Parcel as three strings followed by a string list, read back in that
 * same order.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class TitleSubtitleWidgetData(
	@SerializedName("title")
	val title: String?,
	@SerializedName("title_color")
	val titleColor: String?,
	@SerializedName("desc_color")
	val descColor: String?,
	@SerializedName("desc")
	val descList: List<String>?
) : BaseModel(), Parcelable {

	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeString(title)
		writeString(titleColor)
		writeString(descColor)
		// writeStringList records either null or the list's size and items. createStringArrayList
		// turns these back into null or an ArrayList, so a null descList stays null after a round
		// trip.
		writeStringList(descList)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TitleSubtitleWidgetData> =
			object : Parcelable.Creator<TitleSubtitleWidgetData> {
				override fun createFromParcel(source: Parcel): TitleSubtitleWidgetData = with(source) {
					TitleSubtitleWidgetData(
						readString(),
						readString(),
						readString(),
						createStringArrayList()
					)
				}

				override fun newArray(size: Int): Array<TitleSubtitleWidgetData?> = arrayOfNulls(size)
			}
	}
}
