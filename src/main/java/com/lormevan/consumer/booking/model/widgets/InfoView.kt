/*
 * Holds one row with a left title, a right title, optional separator settings and the slashed
 * price shown beside an amount, parceled in field order: two strings, a nullable Boolean,
 * separatorType, then slasherPrice.
 */
package com.lormevan.consumer.booking.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InfoView(
        @field:SerializedName("left_title") val leftTitle: String?,
        @field:SerializedName("right_title") val rightTitle: String?,
        @field:SerializedName("bottom_separator") val bottomSeparator: Boolean?,
        @field:SerializedName("separator_type") val separatorType: String?,
        @field:SerializedName("slasher_price") val slasherPrice: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            },
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leftTitle)
        parcel.writeString(rightTitle)
        if (bottomSeparator != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (bottomSeparator) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(separatorType)
        parcel.writeString(slasherPrice)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InfoView> {
        override fun createFromParcel(parcel: Parcel): InfoView = InfoView(parcel)

        override fun newArray(size: Int): Array<InfoView?> {
            return arrayOfNulls(size)
        }
    }
}
