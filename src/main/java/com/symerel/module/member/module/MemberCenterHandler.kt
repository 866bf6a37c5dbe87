/*
 * Connects the member-center route to opening the member center screen: getUrl supplies the route
 * string, and post launches the screen from the application-wide context.
 */
package com.symerel.module.member.module

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.module.member.activity.MemberCenterActivity

/**
 * 打开会员中心
 * cnoyoconsumer://account/memberCenter
 */
class MemberCenterHandler : RouteHandler<Void?> {
    override fun getUrl(): String {
        return "cnoyoconsumer://account/memberCenter"
    }

    override fun post(request: RouteRequest<Void?>) {
        // The request is never read, so any data it carries has no effect on what opens.
        MemberCenterActivity.openMemberCenterActivity(AppContext.getContext())
    }
}
