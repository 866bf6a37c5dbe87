/*
 * Answers a route request with the app's current guid, sent back to the caller under the request's
 * own id; the request payload is never read.
 */
package com.symerel.consumer.module

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import cn.symerel.android.core.route.Router
import com.symerel.consumer.api.model.User

class GuidHandler : RouteHandler<User> {
    override fun getUrl(): String = "cnoyoconsumer://consumer/guidIdentifier"

    override fun post(request: RouteRequest<User>) {
        Router.sendResult(request.getId(), Guid(AppContext.guid))
    }
}
