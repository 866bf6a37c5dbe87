/*
 * Holds one filter group that Gson fills from JSON keys such as filterKey and content_list, and
 * carries it through an Android Parcel. writeToParcel emits the fields in a fixed order and
 * CREATOR.createFromParcel reads them back by position in that same order, so any field added or
 * moved must change in both. Each list entry is written inline by
 * SelectiveFilterItemData.writeToParcel and rebuilt by that class's CREATOR, so this layout
 * contains the item layout.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class SelectiveFilterData(
	@SerializedName("title") val title: String?,
	@SerializedName("filterKey") val filterKey: String?,
	@SerializedName("selectionType") val selectionType: String?,
	@SerializedName("show_count") val showCount: Int?,
	@SerializedName("multiselect") val multiselect: Boolean?,
	@SerializedName("content_list") val filterItems: List<SelectiveFilterItemData?>?
) : BaseModel(), Parcelable{
	/**
	 * Declared in the body, so it is outside the data class's equals, hashCode and copy, and it is
	 * not parceled: an instance rebuilt by CREATOR starts with false.
	 */
	var isExpandable: Boolean = false

	// Nullable values are written as a presence flag (0/1) followed by the value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Strings need no flag because Parcel.writeString records null itself.
		parcel.writeString(title)
		parcel.writeString(filterKey)
		parcel.writeString(selectionType)
		if (showCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(showCount)
		}
		if (multiselect == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (multiselect) 1 else 0)
		}
		if (filterItems == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// List layout is a flag, the size, then per entry a flag followed by that item's
			// fields when present; for example [A, null] becomes 1, 2, 1, A's fields, 0.
			parcel.writeInt(filterItems.size)
			for (item in filterItems) {
				if (item == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SelectiveFilterData> {
		override fun createFromParcel(parcel: Parcel): SelectiveFilterData {
			return SelectiveFilterData(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0)  null else parcel.readInt()!=0},
				if (parcel.readInt() == 0) {
					null
				} else {
					val size = parcel.readInt()
					val list = ArrayList<SelectiveFilterItemData?>(size)
					var i = 0
					while (i != size) {
						list.add(if (parcel.readInt() == 0) null else SelectiveFilterItemData.CREATOR.createFromParcel(parcel))
						i++
					}
					list
				})
		}

		override fun newArray(size: Int): Array<SelectiveFilterData?> {
			return arrayOfNulls(size)
		}
	}
}
