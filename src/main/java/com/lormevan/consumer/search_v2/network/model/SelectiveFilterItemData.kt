/*
 * Holds one option inside a filter group, filled by Gson from JSON keys such as name and
 * descending_order, and carries it through an Android Parcel. writeToParcel writes ten values in
 * constructor order, using writeNullableInt and writeNullableBoolean for the flagged form, and
 * CREATOR.createFromParcel reads them back by position in that same order. SelectiveFilterData
 * writes each item with this method and reads it with this CREATOR, so this layout is part of the
 * parent's layout.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class SelectiveFilterItemData (
	@SerializedName("id") val id: String?,
	@SerializedName("name") val title: String?,
	@SerializedName("count") val count: Int?,
	@SerializedName("icon_id") val iconCode: Int?,
	@SerializedName("tool_tip_data") val toolTipData: ToolTipData?,
	@SerializedName("selected") var selected: Boolean?,
	@SerializedName("isEnabled") var isEnabled: Boolean?,
	@SerializedName("is_sort") var isSort: Boolean?,
	@SerializedName("descending_order") val isDecreasing: Boolean?,
	@SerializedName("ui_type") val uiType: String?,
) : BaseModel(), Parcelable {

	/**
	 * Not in the constructor, so it is not parceled and not part of equals or copy; an item
	 * rebuilt by CREATOR has key null.
	 */
	var key: String? = null

	// Nullable values are written as a presence flag (0/1) followed by the value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(title)
		writeNullableInt(parcel, count)
		writeNullableInt(parcel, iconCode)
		if (toolTipData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Written inline with no type marker, so ToolTipData.CREATOR must read exactly the
			// values this call writes.
			toolTipData.writeToParcel(parcel, flags)
		}
		writeNullableBoolean(parcel, selected)
		writeNullableBoolean(parcel, isEnabled)
		writeNullableBoolean(parcel, isSort)
		writeNullableBoolean(parcel, isDecreasing)
		parcel.writeString(uiType)
	}

	private fun writeNullableInt(parcel: Parcel, value: Int?) {
		if (value == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(value)
		}
	}

	private fun writeNullableBoolean(parcel: Parcel, value: Boolean?) {
		if (value == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A present true becomes 1, 1 and a present false becomes 1, 0; the reader turns any
			// nonzero second int into true.
			parcel.writeInt(if (value) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SelectiveFilterItemData> {
		override fun createFromParcel(parcel: Parcel): SelectiveFilterItemData {
			return SelectiveFilterItemData(
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else ToolTipData.CREATOR.createFromParcel(parcel) },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<SelectiveFilterItemData?> {
			return arrayOfNulls(size)
		}
	}

}
