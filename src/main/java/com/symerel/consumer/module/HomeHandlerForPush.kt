/*
 * Opens MainActivity on the tab given by a push payload.
 */
package com.symerel.consumer.module

import android.content.Intent
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.activity.MainActivity
import com.symerel.consumer.api.model.push.TableIndexModel

class HomeHandlerForPush : RouteHandler<TableIndexModel> {
    override fun post(tableIndexRequest: RouteRequest<TableIndexModel>?) {
        // Does nothing at all when the request or its parsed TableIndexModel is null.
        tableIndexRequest?.let { request ->
            val tableIndexModel = request.getData(TableIndexModel::class.java)
            tableIndexModel?.let { index ->
                val intent = Intent(AppContext.getContext(), MainActivity::class.java)
                // Only the tab index is passed; unlike HomeHandler, no booking sub-tab index is
                // set.
                intent.putExtra("extra_tab_index", index.selectedIndex)
                AppContext.startActivity(intent)
            }
        }
    }

    override fun getUrl(): String = "cnoyoconsumer://home/tabbarIdentifier"
}
