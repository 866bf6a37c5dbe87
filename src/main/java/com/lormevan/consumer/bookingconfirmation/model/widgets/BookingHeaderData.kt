/*
 * Holds the header of a booking confirmation screen (title, subtitle, collapsed title, background
 * image URL, an optional icon code and an optional CTA) and turns it into a Parcel and back.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.hotel_v2.model.common.CTA

import com.google.gson.annotations.SerializedName

data class BookingHeaderData(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("icon_code") val iconCode: Int? = null,
    @field:SerializedName("subtitle") val subTitle: String? = null,
    @field:SerializedName("collapsed_title") var collapsedTitle: String? = null,
    @field:SerializedName("bg_image_url") var bgImageUrl: String? = null,
    @field:SerializedName("cta") var cta: CTA? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        // A Parcel int cannot hold null, so 1 is written before the value and a lone 0 stands for
        // null. iconCode is a val, so the smart cast lets it be written directly.
        if (iconCode != null) {
            writeInt(1)
            writeInt(iconCode)
        } else {
            writeInt(0)
        }
        writeString(subTitle)
        writeString(collapsedTitle)
        writeString(bgImageUrl)
        if (cta != null) {
            writeInt(1)
            // cta is a var, so no smart cast applies after the null check and the assertion is
            // needed.
            cta!!.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BookingHeaderData> {
        override fun createFromParcel(parcel: Parcel): BookingHeaderData {
            return BookingHeaderData(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<BookingHeaderData?> {
            return arrayOfNulls(size)
        }
    }
}
