/*
 * Closes the coupon selection screen by finishing the activity it was given, whatever view was
 * clicked.
 */
package com.symerel.consumer.booking.ui.coupon

import android.view.View

class SelectCouponActivityOnClickListener(private val activity: SelectCouponActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
    }
}
