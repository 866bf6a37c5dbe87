/*
 * Opens MainActivity on the tab and booking sub-tab named in the request data.
 */
package com.symerel.consumer.module

import android.content.Intent
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.activity.MainActivity
import com.symerel.consumer.home.route.HomeRequest

class HomeHandler : RouteHandler<HomeRequest.RequestData> {
    override fun post(request: RouteRequest<HomeRequest.RequestData>) {
        val requestData = request.getData(HomeRequest.RequestData::class.java)
        val intent = Intent(AppContext.getContext(), MainActivity::class.java)
        // These extra keys are the same strings that HomeHandlerForPush uses for the tab index.
        intent.putExtra("extra_tab_index", requestData.tabIndex)
        intent.putExtra("extra_tab_booking_index", requestData.bookingIndex)
        // Marks the launch as a new task because the context comes from AppContext.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.startActivity(intent)
    }

    override fun getUrl(): String = "cnoyoconsumer://home/homepage"
}
