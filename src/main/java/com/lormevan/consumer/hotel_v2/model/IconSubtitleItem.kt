/*
 * Pairs an optional icon code with a subtitle and parcels them in a fixed order: a 0 or 1 marker,
 * then the code when present, then the subtitle.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IconSubtitleItem(
        @SerializedName("icon_code") val iconCode: Int?,
        @SerializedName("subtitle") val subtitle: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            // A null code writes only 0, so the reader must not read a code after a 0 marker,
            // while code 3 writes 1 then 3.
            if (iconCode == null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(iconCode)
            }
            writeString(subtitle)
        }
    }

    companion object CREATOR : Parcelable.Creator<IconSubtitleItem> {
        override fun createFromParcel(parcel: Parcel): IconSubtitleItem {
            return IconSubtitleItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IconSubtitleItem?> {
            return arrayOfNulls(size)
        }
    }


}
