/*
 * Describes a weekly contest widget config with the fixed type "WEEKLY_CONTEST" and 287. It holds
 * a title, a description, a start date kept as text, an optional winners object and week titles.
 * writeToParcel and CREATOR must keep the same field order, because Parcel reads are positional.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class WeeklyContestWidgetConfig(
	@SerializedName("title")
	val title: String?,
	@SerializedName("desc")
	val desc: String?,
	@SerializedName("start_date")
	val startDate: String?,
	@SerializedName("winners")
	val winnerListObject: WinnerListObject?,
	@SerializedName("week_title")
	val weekTitles: List<String>?
) : OyoWidgetConfig() {
	override fun getType(): String = "WEEKLY_CONTEST"
	override fun getTypeInt(): Int = 287
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeString(title)
		writeString(desc)
		writeString(startDate)
		// A 0/1 flag marks whether winner data follows. When the flag is 1, WinnerListObject
		// writes its fields inline, and its CREATOR reads them back before the week titles.
		if (winnerListObject == null) {
			writeInt(0)
		} else {
			writeInt(1)
			winnerListObject.writeToParcel(this, flags)
		}
		writeStringList(weekTitles)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<WeeklyContestWidgetConfig> =
			object : Parcelable.Creator<WeeklyContestWidgetConfig> {
				override fun createFromParcel(source: Parcel): WeeklyContestWidgetConfig = with(source) {
					WeeklyContestWidgetConfig(
						readString(),
						readString(),
						readString(),
						if (readInt() == 0) null else WinnerListObject.CREATOR.createFromParcel(this),
						createStringArrayList()
					)
				}

				override fun newArray(size: Int): Array<WeeklyContestWidgetConfig?> = arrayOfNulls(size)
			}
	}
}
