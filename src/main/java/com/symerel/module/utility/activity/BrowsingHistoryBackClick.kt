/*
 * Handles a click by running the browsing history screen's back-press handling, then reports the
 * clicked view to the analytics SDK.
 */
package com.symerel.module.utility.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BrowsingHistoryBackClick(private val activity: BrowsingHistoryActivity) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
