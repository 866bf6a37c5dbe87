/*
 * Routes component calls for booking screens by their action string. One action adds the booking
 * list fragment as a page through the call's fragment manager, and two others start a detail
 * activity from the call's context. Unknown actions do nothing, and onCall returns false in every
 * case, including a null call.
 */
package com.symerel.consumer.booking.component

import android.app.Activity
import android.content.Intent
import com.symerel.consumer.booking.ui.BookingDoneDetailActivity
import com.symerel.consumer.booking.ui.BookingListFragment
import com.symerel.consumer.booking.ui.OyoBookingDetailActivity
import unnamed.ComponentCall
import unnamed.ComponentHandler
import unnamed.Page

class BookingComponent : ComponentHandler {
    override fun getName(): String {
        return "booking_component"
    }

    override fun onCall(call: ComponentCall?): Boolean {
        if (call == null) return false
        when (call.action) {
            "open_booking_list_fragment" -> ComponentCall.addPage(call.fragmentManager, Page.create("open_booking_list_fragment", BookingListFragment()))
            "open_booking_created_success" -> openCreatedSuccess(call)
            "open_booking_create_success" -> openBookingCreateSuccessActivity(call)
        }
        return false
    }

    private fun openCreatedSuccess(call: ComponentCall) {
        val context = call.context
        val intent = Intent(context, BookingDoneDetailActivity::class.java)
        // startActivity from a non-Activity context, such as an application context, requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only then.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun openBookingCreateSuccessActivity(call: ComponentCall) {
        val context = call.context
        val intent = Intent(context, OyoBookingDetailActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Each extra is copied only when its key is present; a present key whose value is null or
        // of another type makes the cast throw instead of being skipped.
        val params = call.params
        if (params.containsKey("booking_id")) {
            intent.putExtra("booking_id", params["booking_id"] as Int)
        }
        if (params.containsKey("booking_hotel_id")) {
            intent.putExtra("booking_hotel_id", params["booking_hotel_id"] as Int)
        }
        if (params.containsKey("bookingNo")) {
            intent.putExtra("bookingNo", params["bookingNo"] as String)
        }
        context.startActivity(intent)
    }
}
