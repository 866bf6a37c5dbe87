/*
 * Holds the header filters payload of a search results widget, parsed by Gson and parcelled as a
 * 0/1 presence flag followed by the nested HeaderFiltersData, which createFromParcel reads back in
 * the same order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchResultsHeaderFilterConfig(
	@SerializedName("data") val data: HeaderFiltersData?
) : SearchResultWidgetConfig() {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * When data is null only the int 0 is written; otherwise HeaderFiltersData's own layout
	 * follows the 1.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (data == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			data.writeToParcel(out, flags)
		}
	}

	override fun getType(): String {
		return "listing_header_filters"
	}

	override fun getTypeInt(): Int {
		return 295
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SearchResultsHeaderFilterConfig> = object : Parcelable.Creator<SearchResultsHeaderFilterConfig> {
			override fun createFromParcel(parcel: Parcel): SearchResultsHeaderFilterConfig {
				// A non-zero flag hands the rest of the parcel to HeaderFiltersData.CREATOR.
				return SearchResultsHeaderFilterConfig(
					if (parcel.readInt() == 0) null else HeaderFiltersData.CREATOR.createFromParcel(parcel)
				)
			}

			override fun newArray(size: Int): Array<SearchResultsHeaderFilterConfig?> {
				return arrayOfNulls(size)
			}
		}
	}
}
