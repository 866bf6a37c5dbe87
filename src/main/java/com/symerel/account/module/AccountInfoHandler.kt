/*
 * Opens AccountInfoActivity from the current context whenever this account-info route is posted,
 * without checking login or sending a result.
 */
package com.symerel.account.module

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest

import com.symerel.module.utility.activity.AccountInfoActivity

class AccountInfoHandler : RouteHandler<Void> {

    override fun post(request: RouteRequest<Void>) {
        val context = AppContext.peekContext()
        AccountInfoActivity.start(context)
    }

    override fun getUrl(): String {
        return "cnoyoconsumer://account/accountInfo"
    }
}
