/*
 * Closes the coupon exchange screen on click by finishing the activity directly, and then reports
 * the click to the analytics SDK.
 */
package com.symerel.module.utility.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CouponsExchangeBackClick(private val activity: CouponsExchangeActivity) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        //返回
        activity.finish()

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
