package com.symerel.consumer.api.model.data

import cn.symerel.android.core.AppContext
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * Sensors Analytics tracking payload; only [method] takes part in equals, hashCode, toString and copy.
 */
data class EventTrack(
    var method:String
) {
    /**
     * Captured once at construction from the SDK's anonymous id and app version, not refreshed
     * later.
     */
    var distinctId:String? = SensorsDataAPI.sharedInstance().anonymousId
    var product:String = "OYO酒店"
    var productForm:String = "app"
    var platform:String = "android"
    var channel:String = "ANDROID"
    var version:String? = AppContext.getAppVersion()
}
