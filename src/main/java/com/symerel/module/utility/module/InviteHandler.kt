/*
 * Route handler that answers the invite URL constant and, when a request is posted, opens the
 * invite page through CCUtil, ignoring the request.
 */
package com.symerel.module.utility.module

import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest

import com.lormevan.hotel.bizlibrary.cc.CCUtil

public class InviteHandler : RouteHandler<Void> {
    companion object {
        const val URL: String = "cnoyoconsumer://utility/invity"
    }

    override fun getUrl(): String {
        return URL
    }

    override fun post(request: RouteRequest<Void>) {
        CCUtil.openInvitePage()
    }

}
