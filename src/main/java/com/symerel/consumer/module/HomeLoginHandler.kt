/*
 * Reports a login to TalkingData, keyed by the device guid.
 */
package com.symerel.consumer.module

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.home.route.HomeLoginRequest
import com.tendcloud.appcpa.TalkingDataAppCpa
import oyo.consumer.com.baselibrary.util.LoggerUtil

class HomeLoginHandler : RouteHandler<String> {
    /**
     * getUrl returns null, so this handler has no URL of its own.
     */
    override fun getUrl(): String? = null

    override fun post(request: RouteRequest<String>?) {
        val loginRequest = try {
            request as HomeLoginRequest
        } catch (ex: Exception) {
            request?.getData(HomeLoginRequest::class.java)
        }
        // The login event is sent even when the request can't be resolved; the account fields are
        // only written to the log, where they show as null in that case.
        TalkingDataAppCpa.onLogin(AppContext.guid)
        LoggerUtil.log("talkingdata login = " + loginRequest?.accountId + ", " + loginRequest?.accountName)
    }
}
