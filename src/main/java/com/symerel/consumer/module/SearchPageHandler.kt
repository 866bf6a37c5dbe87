/*
 * Opens CityListActivity for the search-page route. When the request is a SearchPageRequest, it
 * passes the from-home flag and the list type, then picks a launch by reqCode: 1 starts the
 * activity plainly, 2 starts it with a shared-element scene transition built from three views, and
 * any other value starts nothing. Other requests start the activity with no extras.
 * Router.complete runs after every branch that does not throw.
 */
package com.symerel.consumer.module

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import android.view.View

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import cn.symerel.android.core.route.Router

import com.symerel.consumer.booking.route.search.SearchPageRequest
import com.symerel.consumer.booking.route.search.UrlSearch
import com.symerel.consumer.search.CityListActivity

import kotlin.TypeCastException

class SearchPageHandler : RouteHandler<Any> {
    override fun getUrl(): String = UrlSearch.URL_SEARCH_PAGE


    override fun post(request: RouteRequest<Any>?) {

        val intent = Intent(AppContext.getContext(), CityListActivity::class.java)
        if (request is SearchPageRequest) {
            intent.putExtra("is_from_home_to_city_list", request.isFromHome)
            intent.putExtra("search_list_type", request.searchListType)

            // Each Pair binds a view to a transition name. The launched activity must give its
            // matching views the same names ("searchBar", "searchIcon", "editContent") for the
            // shared elements to animate.
            val searchBar = Pair<View, String>(request.view, "searchBar")
            val searchIcon = Pair<View, String>(request.view1, "searchIcon")
            val editContent = Pair<View, String>(request.view2, "editContent")

            // Example: reqCode 3 matches neither branch, so no activity starts, but
            // Router.complete is still called below.
            if (request.reqCode == 1) {
                AppContext.startActivity(intent)
            } else if (request.reqCode == 2) {
                val conext = AppContext.getContext()
                if (conext == null) {
                    // A null context throws here, so Router.complete is skipped for this request.
                    throw TypeCastException("null cannot be cast to non-null type android.app.Activity")
                } else {
                    // The context must really be an Activity here. An Application context would
                    // make this cast throw ClassCastException.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(conext as (Activity?), searchBar, searchIcon, editContent);
                    // If options is null, the safe call passes a null bundle and the start has no
                    // transition.
                    ActivityCompat.startActivity(AppContext.getContext(), intent, options?.toBundle())
                }
            }
        } else {
            AppContext.startActivity(intent)
        }
        // A null request reaches here with a null id. The call is also made for
        // non-SearchPageRequest requests and unmatched reqCodes.
        Router.complete(request?.id, "");

    }
}
