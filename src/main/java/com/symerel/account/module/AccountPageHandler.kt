/*
 * Answers the account page route, whose URL is built from the app scheme, with a new
 * MyAccountFragment on every execute call; the request itself is ignored.
 */
package com.symerel.account.module

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest

import unnamed.BaseFragment
import com.symerel.module.utility.fragment.MyAccountFragment

/**
 * Account Fragment
 *
 */
class AccountPageHandler : RouteHandler<BaseFragment> {
    override fun getUrl(): String {
        return AppContext.getScheme() + "account/accountPage"
    }

    override fun execute(request: RouteRequest<BaseFragment>?): BaseFragment {
        return MyAccountFragment()
    }
}
