/*
 * On each User result it posts the current login state to RxBus, then runs the given action only
 * for an authed user, logging any Exception the action throws instead of passing it on.
 */
package com.symerel.consumer.ui

import com.symerel.consumer.api.model.User
import com.symerel.consumer.managers.UserData
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import oyo.consumer.com.baselibrary.util.LoggerUtil

class LoginResultConsumer(private val action: Action) : Consumer<User> {

    override fun accept(user: User) {
        // The posted flag comes from UserData.isLoggedIn(), not from the user passed in.
        RxBus.getInstance().post(MsgEvent("user_login_status_update_tag", UserData.isLoggedIn()))
        if (user.isAuthed) {
            try {
                action.run()
            } catch (e: Exception) {
                LoggerUtil.error(e.message)
            }
        }
    }
}
