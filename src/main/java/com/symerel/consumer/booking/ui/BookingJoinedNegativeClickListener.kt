/*
 * Handles the abandon button of the dialog shown for create_booking_has_joined. It posts
 * update_hotel_detail on RxBus so the hotel detail reloads, then dismisses the dialog, which
 * cannot be closed any other way.
 */
package com.symerel.consumer.booking.ui

import android.view.View

import com.symerel.consumer.api.model.booking.BookingCreateResultModule
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse
import com.symerel.consumer.widgets.CommonDialog

class BookingJoinedNegativeClickListener(private val resultModule: BookingCreateResultModule, private val card: BookingInfoCard, private val response: BaseResponse<*>, private val dialog: CommonDialog) : View.OnClickListener {

    override fun onClick(arg0: View?) {
        RxBus.getInstance().post(MsgEvent<Any>("update_hotel_detail"))
        dialog.dismiss()
    }
}
