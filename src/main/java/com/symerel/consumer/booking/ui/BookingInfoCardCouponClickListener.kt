/*
 * Handles taps on the coupon row. A logged-in user gets a fresh coupon lookup. Otherwise the
 * account flow starts, and once it returns a user the hotel detail is asked to refresh.
 */
package com.symerel.consumer.booking.ui

import android.view.View

import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.managers.UserData

class BookingInfoCardCouponClickListener(private val card: BookingInfoCard) : View.OnClickListener {

    override fun onClick(arg0: View?) {
        if (UserData.isLogin()) {
            card!!.getAvailableCouponList()
        } else {
            AccountRequest().subscribe(BookingInfoCardUpdateConsumer)
        }
    }
}
