/*
 * Answers the token route with the user currently held by UserData. post passes that user, which
 * may be null, straight to the request, while execute substitutes an empty User.
 */
package com.symerel.account.module

import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest

import com.symerel.consumer.api.model.User
import com.symerel.consumer.managers.UserData

/**
 * 登录获取Token
 *
 */
@Deprecated("")
class TokenHandler : RouteHandler<User> {

    override fun getUrl(): String {
        return "cnoyoconsumer://account/tokenIdentifier"
    }

    override fun post(request: RouteRequest<User>) {
        // No login is started; the stored user is returned as it is.
        request.onResult(UserData.get().user)
    }

    override fun execute(request: RouteRequest<User>): User {
        return UserData.get().user ?: User()
    }
}
