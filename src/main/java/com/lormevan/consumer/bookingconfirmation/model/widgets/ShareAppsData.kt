/*
 * Carries a share widget's view type, a list of app configs and a fallback share config, and moves
 * them to and from an Android Parcel. writeToParcel and the nested Creator must visit fields in
 * the same order: view type, list presence flag, list size and items, then the default config.
 * CREATOR exposes the Creator as a static field for Android to find.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig
import com.google.gson.annotations.SerializedName

data class ShareAppsData(
	@SerializedName("view_type")
	val viewType: String? = null,
	@SerializedName("apps_list")
	var appsList: List<ShareAppsWidgetsConfig>? = null,
	@SerializedName("default_share")
	var defaultShare: ShareAppsWidgetsConfig? = null) : Parcelable {
	override fun describeContents() =  0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(viewType)
			// A leading 1 or 0 lets the reader tell a null list from an empty one. An empty list
			// writes 1 and then a size of 0.
			if (appsList != null) {
				writeInt(1)
				writeInt(appsList?.size ?: 0)
				appsList?.forEach {
					writeParcelable(it, flags)
				}
			} else {
				writeInt(0)
			}
			writeParcelable(defaultShare, flags)
		}
	}

	class Creator : Parcelable.Creator<ShareAppsData> {
		override fun createFromParcel(parcel: Parcel): ShareAppsData {
			return with(parcel) {
				val viewType = readString()
				var appsList: ArrayList<ShareAppsWidgetsConfig>? = null
				val cSize = readInt()
				if (cSize != 0) {
					var size = readInt()
					appsList = ArrayList(size)
					while (size != 0) {
						appsList.add(readParcelable<ShareAppsWidgetsConfig>(ShareAppsData::class.java.classLoader) as ShareAppsWidgetsConfig)
						size -= 1
					}
				}
				val defaultShare = readParcelable<ShareAppsWidgetsConfig>(ShareAppsData::class.java.classLoader)
				ShareAppsData(viewType, appsList, defaultShare)
			}
		}

		override fun newArray(size: Int): Array<ShareAppsData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR = Creator()
	}
}
