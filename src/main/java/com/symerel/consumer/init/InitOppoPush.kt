/*
 * Init task that registers OPPO push with the application context, but only when
 * DeviceUtil.isOppo() is true; on any other device run does nothing.
 */
package com.symerel.consumer.init

import android.util.Log

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.init.InitTask
import cn.symerel.android.push.oppo.OPPOPushService

import com.symerel.consumer.utils.DeviceUtil

class InitOppoPush : InitTask {

    override fun run() {
        if (DeviceUtil.isOppo()) {
            Log.d("oyopush", "init oppo");
            OPPOPushService.register(AppContext.getContext().applicationContext);
        }
    }
}
