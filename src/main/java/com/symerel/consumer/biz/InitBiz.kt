/*
 * Startup task that picks the API base URL, configures Logger, loads app notices and registers
 * default push. A stored override URL is used only in debug builds and only when it is non-empty;
 * otherwise the fixed gateway URL is set.
 */
package com.symerel.consumer.biz

import android.text.TextUtils
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.init.InitTask
import cn.symerel.android.core.push.InitDefaultPushRequest
import com.orhanobut.logger.LogLevel
import com.orhanobut.logger.Logger
import com.symerel.consumer.managers.PersistentManager
import com.symerel.consumer.utils.BizCacheUtil
import com.symerel.consumer.utils.DeviceUtil
import com.symerel.consumer.utils.ShareUtil

class InitBiz : InitTask {
  override fun run() {
    if (AppContext.isDebug() && !TextUtils.isEmpty(PersistentManager.getApiBaseUrl())) {
      AppContext.setBaseUrl(PersistentManager.getApiBaseUrl())
    } else {
      AppContext.setBaseUrl("https://gateway.example/mobile/")
    }

    Logger.init("OYO_Consumer")
        .methodCount(8).methodOffset(0).logLevel(
            when {
             // Debug builds log everything; other builds log nothing.
             AppContext.isDebug() -> LogLevel.FULL
              else -> LogLevel.NONE
            })
    BizCacheUtil.initAppNotice(null)
    // Push registration is skipped on devices flagged as unsupported.
    if (!DeviceUtil.isPushUnsupported()) {
      InitDefaultPushRequest().post()
    }
    ShareUtil.setWxScene(0)
  }
}
