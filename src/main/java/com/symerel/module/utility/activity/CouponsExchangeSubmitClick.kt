/*
 * Handles the exchange button click: it posts an exchange click event first, then asks the
 * activity to submit the code, and reports the click to analytics last.
 */
package com.symerel.module.utility.activity

import android.view.View
import com.symerel.module.utility.ui.event.coupon.ClickExchangeEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CouponsExchangeSubmitClick(private val activity: CouponsExchangeActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        ClickExchangeEvent().post()
        activity.couponsExchangeSubmit()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
