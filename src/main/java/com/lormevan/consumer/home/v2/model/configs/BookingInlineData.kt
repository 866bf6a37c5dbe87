/*
 * Holds the inline booking data from the "pay_now_cta", "info_label", "is_contextual" and
 * "footer_cta_list" JSON fields, with the booking card's details after them, and flattens it into
 * an Android Parcel. writeToParcel and
 * Creator.createFromParcel must walk the fields in the same order. Each nested nullable object is
 * preceded by an int marker of 1 or 0, which tells the reader whether to rebuild it. The static
 * CREATOR field is what the Parcel framework looks up to recreate instances.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.BookingRoom
import com.lormevan.consumer.api.model.PaymentResponseModel
import com.lormevan.consumer.api.model.PaymentTimeOutDetails
import com.lormevan.consumer.booking.model.BookingHotelPolicy
import com.lormevan.consumer.booking.model.HotelShiftingInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.search_v2.network.model.SearchCta
import com.google.gson.annotations.SerializedName

data class BookingInlineData(

        @SerializedName("pay_now_cta")
        val payNowCta: ClickToActionModel?,

        @SerializedName("info_label")
        val infoLabel: UpcomingBookingInfoLabel?,

        @SerializedName("is_contextual")
        val isContextualWidget: Boolean = false,

        @SerializedName("footer_cta_list")
        val footerCtaList: List<SearchCta?>?,

        @SerializedName("booking_id")
        val bookingID: String? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("img_url")
        val imgUrl: String? = null,

        @SerializedName("hotel_id")
        val hotelId: Int? = null,

        @SerializedName("hotel_name")
        val hotelName: String? = null,

        @SerializedName("check_in_out_details")
        val checkInOutDetails: String? = null,

        @SerializedName("guest_room_detail")
        val guestRoomDetail: String? = null,

        @SerializedName("booking_status_tag")
        val bookingStatusTag: String? = null,

        @SerializedName("pre_pay_amount")
        val prePayAmount: String? = null,

        @SerializedName("direction")
        val direction: String? = null,

        @SerializedName("latitude")
        val latitude: Double? = null,

        @SerializedName("longitude")
        val longitude: Double? = null,

        @SerializedName("shifting_info")
        val shiftingInfo: HotelShiftingInfo? = null,

        @SerializedName("hotel_policy")
        val hotelPolicy: BookingHotelPolicy? = null,

        @SerializedName("room_list")
        val roomList: List<BookingRoom>? = null,

        @SerializedName("partial_payment_widget_config")
        val partialPaymentWidgetConfig: BookingPartialPaymentWidgetConfig? = null,

        @SerializedName("partial_payment_cta")
        val partialPaymentCta: CTA? = null,

        @SerializedName("payment_timeout_details")
        val paymentTimeoutDetails: PaymentTimeOutDetails? = null,

        @SerializedName("gateway_params")
        val gatewayParams: PaymentResponseModel? = null,

        @SerializedName("booking_object")
        val bookingObject: Booking? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // writeParcelable records the object's class and its null state itself, so no manual
        // marker is written here, unlike infoLabel below.
        dest.writeParcelable(this.payNowCta, flags)

        if (this.infoLabel != null) {
            dest.writeInt(1)
            infoLabel.writeToParcel(dest, 0)
        } else
            dest.writeInt(0)

        dest.writeInt(if (isContextualWidget) 1 else 0)

        // The list is encoded as a presence marker, then its size, then a marker per element
        // followed by that element's data; for example, [cta, null] becomes 1, 2, 1, <cta>, 0.
        if (this.footerCtaList != null) {
            dest.writeInt(1)
            dest.writeInt(footerCtaList.size)
            footerCtaList.forEach {
                if (it != null) {
                    dest.writeInt(1)
                    it.writeToParcel(dest, 0)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(bookingID)
        // The card's booking details follow, the numbers and the room list as values that carry
        // their own null marker, the nested objects as parcelables.
        dest.writeString(title)
        dest.writeString(imgUrl)
        dest.writeValue(hotelId)
        dest.writeString(hotelName)
        dest.writeString(checkInOutDetails)
        dest.writeString(guestRoomDetail)
        dest.writeString(bookingStatusTag)
        dest.writeString(prePayAmount)
        dest.writeString(direction)
        dest.writeValue(latitude)
        dest.writeValue(longitude)
        dest.writeParcelable(shiftingInfo, flags)
        dest.writeParcelable(hotelPolicy, flags)
        dest.writeList(roomList)
        dest.writeParcelable(partialPaymentWidgetConfig, flags)
        dest.writeParcelable(partialPaymentCta, flags)
        dest.writeParcelable(paymentTimeoutDetails, flags)
        dest.writeParcelable(gatewayParams, flags)
        dest.writeParcelable(bookingObject, flags)
    }

    class Creator : Parcelable.Creator<BookingInlineData> {

        override fun createFromParcel(source: Parcel): BookingInlineData {

            val payNowCTA = source.readParcelable<ClickToActionModel>(BookingInlineData::class.java.classLoader)
            val styleExp = source.readInt()
            val infoLabel = if (styleExp != 0) UpcomingBookingInfoLabel.CREATOR.createFromParcel(source) else null
            val isContextual = source.readInt() != 0

            var ctaList: java.util.ArrayList<SearchCta?>? = null
            if (source.readInt() != 0) {
                val len = source.readInt()
                ctaList = java.util.ArrayList(len)
                // Counting down from the written size consumes exactly that many element entries,
                // which keeps the parcel position aligned for anything read after this object.
                var i = len
                while (i != 0) {
                    ctaList.add(if (source.readInt() != 0) SearchCta.CREATOR.createFromParcel(source) else null)
                    i--
                }
            }

            val loader = BookingInlineData::class.java.classLoader
            return BookingInlineData(payNowCTA, infoLabel, isContextual, ctaList, source.readString(),
                    source.readString(), source.readString(), source.readValue(loader) as Int?,
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readValue(loader) as Double?,
                    source.readValue(loader) as Double?, source.readParcelable(loader),
                    source.readParcelable(loader), source.readArrayList(loader) as List<BookingRoom>?,
                    source.readParcelable(loader), source.readParcelable(loader),
                    source.readParcelable(loader), source.readParcelable(loader),
                    source.readParcelable(loader))
        }

        override fun newArray(size: Int): Array<BookingInlineData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingInlineData> = Creator()
    }
}
