/*
 * Groups the nested sections of the booking-info payload and flattens them into a Parcel and back.
 * The sections are hotel info, booking info, value-added services, WhatsApp opt-in, GST data and
 * footer. Each section is optional: writeToParcel emits an int flag of 0 for null, or 1 followed
 * by that section's own parcel output, and CREATOR reads the flags and sections in the same fixed
 * order. The parcel holds no field names, so adding, removing or reordering a field means changing
 * both sides together.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookingInfoData(
    @SerializedName("hotel_info") val hotelInfo: TitleIconCtaInfo? = null,
    @SerializedName("booking_info") val bookingInfo: BookingInfo? = null,
    @SerializedName("value_added_services") val vas: Vas? = null,
    @SerializedName("whatsapp") val whatsappOptData: TitleIconCtaInfo? = null,
    @SerializedName("gstn") val gstData: GstnData? = null,
    @SerializedName("booking_footer") val footer: BookingInfoFooter? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with only hotelInfo and footer set, the parcel holds 1, hotelInfo's output, 0, 0,
     * 0, 0, 1, footer's output. Each written section must consume exactly what its matching
     * CREATOR reads, or every later field is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (hotelInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            hotelInfo.writeToParcel(out, flags)
        }
        if (bookingInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bookingInfo.writeToParcel(out, flags)
        }
        if (vas == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vas.writeToParcel(out, flags)
        }
        if (whatsappOptData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            whatsappOptData.writeToParcel(out, flags)
        }
        if (gstData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            gstData.writeToParcel(out, flags)
        }
        if (footer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            footer.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingInfoData> = object :
            Parcelable.Creator<BookingInfoData> {
            override fun createFromParcel(parcel: Parcel): BookingInfoData {
                // hotelInfo and whatsappOptData both use TitleIconCtaInfo.CREATOR, so only their
                // position in this argument list tells them apart. Swapping the first and fourth
                // arguments would silently exchange the two values instead of failing.
                return BookingInfoData(
                    if (parcel.readInt() == 0) null else TitleIconCtaInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BookingInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else Vas.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TitleIconCtaInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else GstnData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BookingInfoFooter.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<BookingInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
