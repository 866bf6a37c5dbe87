/*
 * Opens CouponsActivity for the coupons route. A logged-in user gets the activity at once;
 * otherwise an AccountRequest is subscribed to and the activity opens only after login. Every
 * login reply, authed or not, first broadcasts the current login status on RxBus.
 */
package com.symerel.account.module

import android.content.Intent

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest

import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.api.model.User
import com.symerel.consumer.managers.UserData
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.module.utility.activity.CouponsActivity

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class CouponsActivityHandler : RouteHandler<Void> {

    override fun post(request: RouteRequest<Void>) {
        if (UserData.isLoggedIn()) {
            AppContext.peekContext().startActivity(Intent(AppContext.peekContext(), CouponsActivity::class.java))
        } else {
            // The same launch is deferred as an Action that goLogin runs only after a successful
            // login.
            goLogin(Action { AppContext.peekContext().startActivity(Intent(AppContext.peekContext(), CouponsActivity::class.java)) })
        }
    }

    /**
     * go login
     */
    private fun goLogin(action: Action?) {
        val request = AccountRequest()
        // A login status update is posted for every reply; the action runs only when the returned
        // user is authed, and a null action is skipped.
        request.subscribe(Consumer { user: User ->
            RxBus.getInstance().post(MsgEvent("user_login_status_update_tag", UserData.isLoggedIn()))
            if (user.isAuthed) action?.run()
        })
    }

    override fun getUrl(): String {
        return "cnoyoconsumer://account/couponsActivity"
    }
}
