/*
 * Connects the real-name authentication route to opening the real-name info screen: getUrl
 * supplies the route string, and post launches the screen from the application-wide context.
 */
package com.symerel.module.member.module

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.module.utility.activity.RealNameInfoActivity

/**
 * 实名认证
 * cnoyoconsumer://account/memberCenter/realNameAuth
 */
class RealNameAuthHandler : RouteHandler<Void?> {
    override fun getUrl(): String {
        return "cnoyoconsumer://account/memberCenter/realNameAuth"
    }

    override fun post(request: RouteRequest<Void?>) {
        // The request is never read, and the second argument is always the fixed value 0.
        RealNameInfoActivity.open(AppContext.getContext(),0)
    }
}
