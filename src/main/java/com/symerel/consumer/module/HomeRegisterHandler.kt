/*
 * Reports a new registration to TalkingData, keyed by the device guid.
 */
package com.symerel.consumer.module

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.home.route.HomeRegisterRequest
import com.tendcloud.appcpa.TalkingDataAppCpa
import com.tendcloud.tenddata.TCAgent
import com.tendcloud.tenddata.TDAccount
import oyo.consumer.com.baselibrary.util.LoggerUtil

class HomeRegisterHandler : RouteHandler<String> {
    override fun getUrl(): String = AppContext.getScheme() + "home/register"

    override fun post(request: RouteRequest<String>?) {
        // Takes the request as a HomeRegisterRequest directly when possible. Otherwise it falls
        // back to getData; a null request ends as null.
        val registerRequest = try {
            request as HomeRegisterRequest
        } catch (ex: Exception) {
            request?.getData(HomeRegisterRequest::class.java)
        }
        // Sends the registration to both the TCAgent and TalkingDataAppCpa APIs. It then also
        // sends a login, so a new user counts as logged in at once. The request's account fields
        // are used only for the log.
        TCAgent.onRegister(AppContext.guid, TDAccount.AccountType.REGISTERED, "")
        TalkingDataAppCpa.onRegister(AppContext.guid)
        TalkingDataAppCpa.onLogin(AppContext.guid)
        LoggerUtil.log("talkingdata register = " + registerRequest?.accountId + ", " + registerRequest?.accountName)
    }
}
