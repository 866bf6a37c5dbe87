/*
 * Init task that loads the switch configuration via SwitchRepo.loadConfig and lists a new InitBiz
 * as its only dependency.
 */
package com.symerel.consumer.init

import cn.symerel.android.core.init.InitTask

import com.symerel.consumer.biz.InitBiz
import com.symerel.consumer.config.SwitchRepo

class InitSwitch : InitTask {

    override fun getDependencies(): List<InitTask>? {
        return listOf(InitBiz())
    }

    override fun run() {
        SwitchRepo.loadConfig()
    }
}
