/*
 * Init task, depending on InitSwitch, that initialises the TongDunService singleton's FMAgent with
 * the app context and the "PRODUCTION" argument, with no switch check.
 */
package com.symerel.consumer.init

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.init.InitTask

import com.symerel.consumer.thirdsdk.tongdun.TongDunService

class InitTongDun : InitTask {

    override fun getDependencies(): List<InitTask>? {
        return listOf(InitSwitch())
    }

    override fun run() {
        TongDunService.getInstance().initFMAgent(AppContext.getContext(), "PRODUCTION")
    }
}
