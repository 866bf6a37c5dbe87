/*
 * Opens HotelListActivity with the search parameters parsed from the request, passed on as one
 * extra.
 */
package com.symerel.consumer.module

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.api.model.hotel.HotelListIntentBean
import com.symerel.consumer.ui.HotelListActivity

class HotelListHandler : RouteHandler<HotelListIntentBean> {

    override fun getUrl(): String = "cnoyoconsumer://hotel/hotelSearchResultIdentifier"

    override fun post(request: RouteRequest<HotelListIntentBean>?) {
        // Nothing happens when the request is null or can't be parsed into a HotelListIntentBean.
        request?.getData(HotelListIntentBean::class.java)?.let { data ->
            data.poiName?.let {
                if (it.isNotEmpty()) {
                    data.displayName = data.poiName
                }
            }
            val context: Context = AppContext.getContext()
            val intent = Intent(context, HotelListActivity::class.java)
            if (context !is Activity) {
                // 若调用上下文是非Activity，则以新任务栈启动
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("hotel_list_intent_bean_keys", data)
            // Starts the activity through the context itself, which is why the new-task flag is
            // checked above.
            context.startActivity(intent)
        }
    }
}
