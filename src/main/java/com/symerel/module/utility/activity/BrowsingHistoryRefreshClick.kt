/*
 * Reloads history from the start on click: it sets the page counter back to 1, empties the
 * adapter's list, asks the activity for history again, and then reports the click.
 */
package com.symerel.module.utility.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BrowsingHistoryRefreshClick(private val activity: BrowsingHistoryActivity) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        //刷新数据
        activity.historyPage = 1
        activity.adapter.data.clear()
        activity.requestHistory()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
