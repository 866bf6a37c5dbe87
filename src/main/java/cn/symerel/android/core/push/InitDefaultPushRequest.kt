package cn.symerel.android.core.push

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteRequest

/**
 * Asks the default push service to start: at launch, and when a vendor push service gave no token.
 */
class InitDefaultPushRequest : RouteRequest<InitDefaultPushRequest>(AppContext.getScheme() + "biz/push/init")
