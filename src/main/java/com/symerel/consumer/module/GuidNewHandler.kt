/*
 * Works the same as GuidHandler but is registered under a different URL, so both routes return the
 * same AppContext.guid to callers.
 */
package com.symerel.consumer.module

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import cn.symerel.android.core.route.Router
import com.symerel.consumer.api.model.User

class GuidNewHandler : RouteHandler<User> {
    override fun getUrl(): String = "cnoyoconsumer://Service/guidIdentifier"

    override fun post(request: RouteRequest<User>) {
        Router.sendResult(request.getId(), Guid(AppContext.guid))
    }
}
