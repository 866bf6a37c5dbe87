/*
 * Opens MainActivity with no extras and ignores the request content, so the activity gets no tab
 * index.
 */
package com.symerel.consumer.module

import android.content.Intent
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.activity.MainActivity
import com.symerel.consumer.api.model.User

class HomeHandlerForH5 : RouteHandler<User> {
    override fun post(request: RouteRequest<User>) {
        val intent = Intent(AppContext.getContext(), MainActivity::class.java)
        AppContext.startActivity(intent)
    }

    override fun getUrl(): String = "cnoyoconsumer://home/homepageIdentifier"
}
