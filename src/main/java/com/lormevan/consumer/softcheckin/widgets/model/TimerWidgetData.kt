/*
 * Holds timer widget text, a timestamp and a link read from JSON by Gson, and passes them through
 * a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field order, because
 * Parcel reads are positional.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class TimerWidgetData(
	@SerializedName("title")
	val title: String?,
	@SerializedName("subtitle")
	val subtitle: String?,
	@SerializedName("timestamp")
	val timestamp: Long?,
	@SerializedName("des")
	val description: String?,
	@SerializedName("notif_title")
	val notificationTitle: String?,
	@SerializedName("notif_subtitle")
	val notificationSubTitle: String?,
	@SerializedName("web_url")
	val deeplink: String?
) : BaseModel(), Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeString(title)
		writeString(subtitle)
		// A Parcel has no nullable long, so a flag int comes first: 0 means null, and 1 means a
		// long follows. For example, a timestamp of 1700 is written as 1 and then 1700.
		if (timestamp == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeLong(timestamp)
		}
		writeString(description)
		writeString(notificationTitle)
		writeString(notificationSubTitle)
		writeString(deeplink)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TimerWidgetData> = object : Parcelable.Creator<TimerWidgetData> {
			// Reads fields in the order they were written, and reads the long only after a nonzero
			// flag, so a null timestamp comes back as null.
			override fun createFromParcel(source: Parcel): TimerWidgetData = with(source) {
				TimerWidgetData(
					readString(),
					readString(),
					if (readInt() == 0) null else readLong(),
					readString(),
					readString(),
					readString(),
					readString()
				)
			}

			override fun newArray(size: Int): Array<TimerWidgetData?> = arrayOfNulls(size)
		}
	}
}
