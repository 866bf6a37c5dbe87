/*
 * Init task that registers vivo push with the application context, but only when
 * DeviceUtil.isVivo() is true; on any other device run does nothing.
 */
package com.symerel.consumer.init

import android.util.Log

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.init.InitTask
import cn.symerel.android.push.vivo.ViVOPushService

import com.symerel.consumer.utils.DeviceUtil

class InitVivoPush : InitTask {

    override fun run() {
        if (DeviceUtil.isVivo()) {
            Log.d("oyopush", "init vivo");
            ViVOPushService.regiser(AppContext.getContext().applicationContext);
        }
    }
}
