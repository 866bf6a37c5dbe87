/*
 * Holds the sold-out flag and label that Gson reads from is_sold_out and label, and writes them to
 * a Parcel as an optional boolean followed by a string, which CREATOR reads back in the same
 * order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SoldOutConfig(
	@SerializedName("is_sold_out") val id: Boolean?,
	@SerializedName("label") val title: String?
):Parcelable{

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// null is written as 0, false as 1, 0 and true as 1, 1.
			parcel.writeInt(if (id) 1 else 0)
		}
		parcel.writeString(title)
	}

	companion object CREATOR : Parcelable.Creator<SoldOutConfig> {
		override fun createFromParcel(parcel: Parcel): SoldOutConfig {
			return SoldOutConfig(
				parcel.readInt().let { if (it == 0)  null else parcel.readInt()!=0},
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<SoldOutConfig?> {
			return arrayOfNulls(size)
		}
	}

}
