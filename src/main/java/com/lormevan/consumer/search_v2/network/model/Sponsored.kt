/*
 * Holds a label's text, color, size and icon code, filled by Gson, and carries them through a
 * Parcel. writeToParcel writes both strings first, then the float and the int each behind a
 * presence flag, and CREATOR reads them back by position in that order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sponsored(
	@SerializedName("label") val label: String?,
	@SerializedName("label_color") val labelColor: String?,
	@SerializedName("label_size") val labelSize: Float?,
	@SerializedName("icon_code") val iconCode: Int?

) : Parcelable{

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(label)
		parcel.writeString(labelColor)
		if (labelSize == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The flag is an int but the value is a float, so the reader must call readInt and
			// then readFloat here, as CREATOR does.
			parcel.writeFloat(labelSize)
		}
		if (iconCode == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iconCode)
		}
	}

	companion object CREATOR : Parcelable.Creator<Sponsored> {
		override fun createFromParcel(parcel: Parcel): Sponsored {
			return Sponsored(
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0)  null else parcel.readFloat()},
				parcel.readInt().let { if (it == 0)  null else parcel.readInt()}
			)
		}

		override fun newArray(size: Int): Array<Sponsored?> {
			return arrayOfNulls(size)
		}
	}


}
