/*
 * Pairs optional header data with a list of OyoWidgetConfig widgets taken from the header_data and
 * content_widgets JSON keys, and writes both into a Parcel. The header uses a presence flag and
 * its own writeToParcel. The widgets go through writeParcelable, which records each widget's class
 * so that readParcelable can rebuild it.
 */
package com.lormevan.consumer.booking.model.api

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BookingListWidgets(
		@SerializedName("header_data")
		val headerData: HeaderData? = null,
		@SerializedName("content_widgets")
		val widgetsList: List<OyoWidgetConfig>) : Parcelable {

	@Suppress("UNCHECKED_CAST")
	private constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0)
				null
			else HeaderData.CREATOR.createFromParcel(parcel),
			// size, then each widget as written by writeParcelable
			parcel.readInt().let { size ->
				ArrayList<OyoWidgetConfig?>(size).apply {
					// Uses this class's class loader to find each widget's recorded class while
					// reading.
					repeat(size) { add(parcel.readParcelable(BookingListWidgets::class.java.classLoader)) }
				} as List<OyoWidgetConfig>
			})

	override fun writeToParcel(out: Parcel, flags: Int) {
		if (headerData == null) out.writeInt(0) else { out.writeInt(1); headerData.writeToParcel(out, flags) }
		// The widget list is non-nullable, so only its size is written and no presence flag.
		out.writeInt(widgetsList.size); widgetsList.forEach { out.writeParcelable(it, flags) }
	}

	override fun describeContents() = 0

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<BookingListWidgets> = object : Parcelable.Creator<BookingListWidgets> {
			override fun createFromParcel(source: Parcel) = BookingListWidgets(source)

			override fun newArray(size: Int) = arrayOfNulls<BookingListWidgets?>(size)

		}
	}
}
