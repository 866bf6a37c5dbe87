/*
 * Holds an optional icon code plus four optional strings from JSON, and flattens them into a
 * Parcel and back. The icon code comes first, behind an int flag that the reader must consume
 * before anything else. The strings follow in declaration order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UrgencyDetail(
        @SerializedName("icon_code")
        val iconCode: Int?,
        @SerializedName("icon_color")
        val iconColor: String?,
        @SerializedName("icon_title")
        val iconTitle: String?,
        @SerializedName("title")
        val urgencyText: String?,
        @SerializedName("background_color")
        val backgroundColor: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable int: presence flag, then the value
        val iconCode = this.iconCode
        if (iconCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        } else {
            // A null icon code costs one int. The reader sees the 0 flag and skips the value read.
            parcel.writeInt(0)
        }
        parcel.writeString(iconColor)
        parcel.writeString(iconTitle)
        parcel.writeString(urgencyText)
        parcel.writeString(backgroundColor)
    }

    companion object CREATOR : Parcelable.Creator<UrgencyDetail> {
        override fun createFromParcel(parcel: Parcel): UrgencyDetail {
            // Reads in write order: the flag with the optional icon code, then iconColor,
            // iconTitle, urgencyText and backgroundColor. For example, a flag of 1 followed by 7
            // rebuilds iconCode = 7.
            return UrgencyDetail(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<UrgencyDetail?> {
            return arrayOfNulls(size)
        }
    }
}
