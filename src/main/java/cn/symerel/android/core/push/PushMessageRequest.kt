package cn.symerel.android.core.push

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.modules.PushMessageBean
import cn.symerel.android.core.route.RouteRequest

/**
 * Hands a received or tapped push message to the push route, which tracks it and opens its url.
 */
class PushMessageRequest(message: PushMessageBean) : RouteRequest<PushMessageBean>(AppContext.getScheme() + "biz/push") {
    init {
        data = message
    }
}
