/*
 * Handles the account result of a collect tap made while logged out: only an authed user reaches
 * onLoginSuccess; no collect request is sent here.
 */
package com.symerel.consumer.view

import com.symerel.consumer.api.model.User
import io.reactivex.functions.Consumer

class CollectAccountConsumer constructor(val clickListener: CollectButtonClickListener): Consumer<User> {
    override fun accept(user: User?) {
        if (user?.isAuthed == true) {
            clickListener.bannerCard.listener?.onLoginSuccess()
        }
    }
}
