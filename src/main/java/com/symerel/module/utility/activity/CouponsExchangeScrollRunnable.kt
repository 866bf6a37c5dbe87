/*
 * A runnable posted by the keyboard listener that smoothly scrolls the coupon exchange page
 * downward.
 */
package com.symerel.module.utility.activity

import android.widget.ScrollView
import com.lormevan.hotel.loginmodule.R
import com.symerel.consumer.widgets.SoftKeyInputHidWidget

class CouponsExchangeScrollRunnable(private val keyboardListener: CouponsExchangeKeyboardListener) : Runnable {
    override fun run() {
        // The target y is the scroll view's bottom edge plus the status bar height, so bottom 1800
        // and status bar 60 give 1860.
        keyboardListener.activity.findViewById<ScrollView>(R.id.couponsExchangeScrollView).smoothScrollTo(0, keyboardListener.activity.findViewById<ScrollView>(R.id.couponsExchangeScrollView).bottom + SoftKeyInputHidWidget.getStatusBarHeight(keyboardListener.activity))
    }

}
