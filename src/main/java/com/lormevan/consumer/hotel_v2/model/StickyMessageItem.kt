/*
 * Holds an optional title, icon code and delay that Gson fills from JSON by field name, and
 * carries them through an Android Parcel. The Parcel holds no field names, so writeToParcel and
 * CREATOR.createFromParcel must use the same field order and the same flag layout.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickyMessageItem(
    @SerializedName(value = "title")
    val title: String? = null,

    @SerializedName(value = "icon_code")
    val iconCode: Int? = null,

    @SerializedName(value = "delay")
    val delay: Long? = null
    ) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // nullable values are preceded by a 0/1 presence flag
        if (iconCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        }
        // The Long delay is still flagged with writeInt, so the reader takes an Int flag before
        // readLong; for example, a delay of 500 is written as Int 1, then Long 500.
        if (delay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(delay)
        }
    }

    companion object CREATOR : Parcelable.Creator<StickyMessageItem> {
        override fun createFromParcel(parcel: Parcel): StickyMessageItem {
            return StickyMessageItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<StickyMessageItem?> {
            return arrayOfNulls(size)
        }
    }
}
