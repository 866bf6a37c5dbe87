/*
 * Posts an input-click event each time the exchange code field gains focus; losing focus posts
 * nothing.
 */
package com.symerel.module.utility.activity

import android.view.View
import com.symerel.module.utility.ui.event.coupon.ClickExchangeInputEvent

object CouponsExchangeFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus)
            ClickExchangeInputEvent().post()
    }
}
