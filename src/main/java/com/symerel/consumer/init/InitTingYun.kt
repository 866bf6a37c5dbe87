/*
 * Init task that starts NBSAppAgent with location services enabled, but only when
 * SwitchRepo.isTingYunPassed() is true; it depends on InitSwitch, which loads SwitchRepo's config.
 */
package com.symerel.consumer.init

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.init.InitTask

import com.networkbench.agent.impl.NBSAppAgent
import com.symerel.consumer.config.SwitchRepo

class InitTingYun : InitTask {

    override fun getDependencies(): List<InitTask>? {
        return listOf(InitSwitch())
    }

    override fun run() {
        if (SwitchRepo.isTingYunPassed()) {
            NBSAppAgent.setLicenseKey("YOUR_TINGYUN_LICENSE_KEY")
                    .withLocationServiceEnabled(true).start(AppContext.getContext())
        }

    }
}
