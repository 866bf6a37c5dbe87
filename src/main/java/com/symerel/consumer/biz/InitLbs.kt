/*
 * Startup task that gives LocationHelper a Baidu location service and initializes the Baidu map
 * SDK, both with the application context.
 */
package com.symerel.consumer.biz

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.init.InitTask
import com.baidu.mapapi.SDKInitializer
import com.symerel.consumer.service.BaiduLocationService
import com.symerel.consumer.utils.LocationHelper

class InitLbs : InitTask {

    override fun run() {
        LocationHelper.task = BaiduLocationService(AppContext.getContext().applicationContext)
        SDKInitializer.initialize(AppContext.getContext().applicationContext)
    }

    /**
     * Returns true, so the InitTask runner treats this task as asynchronous.
     */
    override fun isAsync(): Boolean {
        return true
    }
}
