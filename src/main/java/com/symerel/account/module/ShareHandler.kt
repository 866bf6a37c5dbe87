/*
 * Opens InviteActivity for the share route, whose URL is built from the app scheme. abTest exposes
 * the AbRepoMgm flag observable to the routing layer, while post itself ignores both the request
 * and that flag.
 */
package com.symerel.account.module

import android.content.Intent

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest

import com.symerel.consumer.ab.repos.AbRepoMgm
import com.symerel.module.utility.activity.InviteActivity

import io.reactivex.Observable

/**
 * 分享
 *
 */
class ShareHandler : RouteHandler<String> {
    /**
     * The observable is returned without subscribing to it here; the caller decides when the flag
     * is fetched.
     */
    override fun abTest(): Observable<*> = AbRepoMgm.fetchFlag()

    override fun getUrl(): String {
        return AppContext.getScheme() + "account/share"
    }

    /**
     * 跳转分享页
     */
    override fun post(request: RouteRequest<String>?) {
        val intent = Intent(AppContext.peekContext(), InviteActivity::class.java)
        AppContext.startActivity(intent)
    }
}
