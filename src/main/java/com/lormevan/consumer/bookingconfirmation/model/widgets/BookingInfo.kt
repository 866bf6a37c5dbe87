/*
 * Carries the booking summary block: a title and subtitle, four TitleIconCtaInfo rows for booking
 * id, room, check-in and check-out, a middle text and an optional CTA. As a Parcelable,
 * writeToParcel writes the fields in declaration order and createFromParcel reads them back in
 * exactly that order. Adding, removing or reordering a field means changing both methods together,
 * or every later read is misaligned.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.hotel_v2.model.common.CTA

import com.google.gson.annotations.SerializedName

data class BookingInfo(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("subtitle") val subTitle: String? = null,
    @field:SerializedName("booking_id") val bookingId: TitleIconCtaInfo? = null,
    @field:SerializedName("room_info") val roomInfo: TitleIconCtaInfo? = null,
    @field:SerializedName("check_in") val checkIn: TitleIconCtaInfo? = null,
    @field:SerializedName("check_out") val checkOut: TitleIconCtaInfo? = null,
    @field:SerializedName("middle_text") val middleText: String? = null,
    @field:SerializedName("cta") val cta: CTA? = null

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subTitle)
        // Each nested object gets an int marker. A 1 is followed by the object's own parcel data,
        // and a lone 0 means null. The reader checks that marker before handing off to
        // TitleIconCtaInfo.CREATOR.
        if (bookingId != null) {
            writeInt(1)
            bookingId!!.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
        if (roomInfo != null) {
            writeInt(1)
            roomInfo!!.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
        if (checkIn != null) {
            writeInt(1)
            checkIn!!.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
        if (checkOut != null) {
            writeInt(1)
            checkOut!!.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
        writeString(middleText)
        if (cta != null) {
            writeInt(1)
            cta!!.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BookingInfo> {
        override fun createFromParcel(parcel: Parcel): BookingInfo {
            // Kotlin evaluates constructor arguments left to right, and that keeps the reads in
            // step with the writes. For example, a null roomInfo uses up only its 0 marker, so the
            // next readInt is the marker for checkIn.
            return BookingInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) TitleIconCtaInfo.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) TitleIconCtaInfo.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) TitleIconCtaInfo.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) TitleIconCtaInfo.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<BookingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
