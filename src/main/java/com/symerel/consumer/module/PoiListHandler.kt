/*
 * Opens PoiListActivity for a routed POI-list request. It copies the city name, the city id, the
 * search-input flag, the list type and the from-home flag out of PoiListRequestData into intent
 * extras.
 */
package com.symerel.consumer.module

import android.app.Activity
import android.content.Intent

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest

import com.symerel.consumer.booking.route.search.UrlSearch
import com.symerel.consumer.booking.route.search.data.PoiListRequestData
import com.symerel.consumer.search.PoiListActivity

class PoiListHandler : RouteHandler<PoiListRequestData> {

    override fun getUrl(): String = UrlSearch.URL_POI_LIST_PAGE

    override fun post(request: RouteRequest<PoiListRequestData>?) {
        val context = AppContext.getContext()
        val intent = Intent(context, PoiListActivity::class.java)
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // When the request or its data is null, the activity is still started, and each of the
        // five extras is put with a null value.
        val data = request?.getData(PoiListRequestData::class.java)
        intent.putExtra("bundle_arg_city_name", data?.cityName)
        intent.putExtra("bundle_arg_city_id", data?.cityId)
        intent.putExtra("bundle_arg_show_searchinput", data?.isInputShow)
        intent.putExtra("search_list_type", data?.searchListType)
        intent.putExtra("is_from_home_to_city_list", data?.isFromHome)
        // Launch happens unconditionally. Unlike the search page handler, no Router.complete call
        // follows.
        context.startActivity(intent)
    }

}
