/*
 * When the keyboard is shown, it schedules a scroll of the coupon exchange page to run 100 ms
 * later; when the keyboard is hidden, it does nothing.
 */
package com.symerel.module.utility.activity

import android.widget.ScrollView
import com.lormevan.hotel.loginmodule.R
import com.symerel.consumer.widgets.KeyboardLayout

class CouponsExchangeKeyboardListener(val activity: CouponsExchangeActivity) : KeyboardLayout.KeyboardLayoutListener {
    override fun onKeyboardChanged(isShow: Boolean, keyboardHeight: Int) {
        if (isShow) {
            activity.findViewById<ScrollView>(R.id.couponsExchangeScrollView).postDelayed(CouponsExchangeScrollRunnable(this), 100)
        }
    }

}
