/*
 * Wraps TitleSubtitleWidgetData and a data source string as a widget config whose type values are
 * the fixed "title_subtitles" and 279. When parcelled, the nested data's own fields are written
 * inline behind a presence flag.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class TitleSubtitleWidgetConfig(
	@SerializedName("data")
	val data: TitleSubtitleWidgetData?,
	@SerializedName("data_source")
	val dataSource: String?
) : OyoWidgetConfig() {

	override fun getType(): String = "title_subtitles"
	override fun getTypeInt(): Int = 279

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		// Writes 0 when data is absent. Otherwise it writes 1 and then the nested fields, which
		// createFromParcel reads back through TitleSubtitleWidgetData.CREATOR before reading
		// dataSource.
		if (data == null) {
			writeInt(0)
		} else {
			writeInt(1)
			data.writeToParcel(this, flags)
		}
		writeString(dataSource)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TitleSubtitleWidgetConfig> =
			object : Parcelable.Creator<TitleSubtitleWidgetConfig> {
				override fun createFromParcel(source: Parcel): TitleSubtitleWidgetConfig = with(source) {
					TitleSubtitleWidgetConfig(
						if (readInt() == 0) null else TitleSubtitleWidgetData.CREATOR.createFromParcel(this),
						readString()
					)
				}

				override fun newArray(size: Int): Array<TitleSubtitleWidgetConfig?> = arrayOfNulls(size)
			}
	}
}
