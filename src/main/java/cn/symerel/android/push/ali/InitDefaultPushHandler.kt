/*
 * Route handler for the scheme-prefixed "biz/push/init" route. Posting a request records the app's
 * icon in AlipushSerivce.defaultIcon and then initializes the cloud push channel.
 */
package cn.symerel.android.push.ali

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.push.InitDefaultPushRequest
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest

class InitDefaultPushHandler : RouteHandler<InitDefaultPushRequest> {
    override fun getUrl(): String? {
        // Route key is the app scheme followed by "biz/push/init".
        return AppContext.getScheme() + "biz/push/init"
    }

    override fun post(request: RouteRequest<InitDefaultPushRequest>) {
        AlipushSerivce.defaultIcon = AppContext.getContext().applicationInfo.icon
        // Passes the application context so push setup does not keep an Activity alive.
        AlipushSerivce.initCloudChannel(AppContext.getContext().applicationContext,"","")
    }
}
