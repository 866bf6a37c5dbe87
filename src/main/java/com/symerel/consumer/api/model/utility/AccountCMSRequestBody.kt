/*
 * Preset request fields ask the MY_PAGE page for MY_WALLET, MY_BANNER and MY_MENU, not MY_NPS.
 */
package com.symerel.consumer.api.model.utility

import cn.symerel.android.core.AppContext

class AccountCMSRequestBody {

    var pageCode: String = "MY_PAGE"
    var tagCode: List<String> = listOf("MY_WALLET", "MY_BANNER", "MY_MENU")
    var firstChannel: String = "android"
    var appVersion: String = AppContext.getAppVersion()
}
