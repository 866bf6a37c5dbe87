/*
 * Handles the continue button of the dialog shown for create_booking_has_joined. It marks the
 * card's bookingData as an activity booking, sets the total price to roomsAmount and copies the
 * activity dates. It then posts a new booking request and dismisses the dialog.
 */
package com.symerel.consumer.booking.ui

import android.view.View

import com.symerel.consumer.api.model.booking.BookingCreateResultModule
import com.symerel.consumer.booking.route.BookingRequest
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse
import com.symerel.consumer.widgets.CommonDialog

class BookingJoinedPositiveClickListener(private val resultModule: BookingCreateResultModule, private val card: BookingInfoCard, private val response: BaseResponse<*>, private val dialog: CommonDialog) : View.OnClickListener {

    override fun onClick(arg0: View?) {
        card.bookingData?.activityFlag = "1"
        // A roomsAmount that is missing or not a valid number leaves totalPrice null.
        card.bookingData?.totalPrice = resultModule.roomsAmount?.toBigDecimalOrNull()
        card.bookingData?.activityDateBOS = resultModule.activityDateBOS

        // The request receives the same bookingData instance, so the fields above must be set
        // before this call.
        BookingRequest(card.bookingData).post()

        dialog.dismiss()
    }
}
