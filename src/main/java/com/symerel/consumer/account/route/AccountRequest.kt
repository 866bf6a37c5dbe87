package com.symerel.consumer.account.route

import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.api.model.User

/**
 * Asks for the signed-in user; when needLogin is set and nobody is signed in, the login screens
 * open first and the user comes back once signed in.
 */
class AccountRequest @JvmOverloads constructor(private val needLogin: Boolean = true) :
    RouteRequest<User>("cnoyoconsumer://account/loginIdentifier") {

    fun needLogin(): Boolean = needLogin
}
