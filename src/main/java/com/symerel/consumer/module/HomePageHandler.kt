/*
 * Builds the home page fragment for callers that route through execute.
 */
package com.symerel.consumer.module

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import unnamed.BaseFragment
import com.symerel.consumer.homepage.ui.HomePageFragment

class HomePageHandler : RouteHandler<BaseFragment> {

    /**
     * The URL is built from AppContext.getScheme(), so it follows whatever scheme is set there.
     */
    override fun getUrl() = AppContext.getScheme() + "home/homepageFragment"

    /**
     * Returns a new HomePageFragment on every call and ignores the request.
     */
    fun createFragment(request: RouteRequest<BaseFragment>?): BaseFragment {
        return HomePageFragment()
    }

    override fun execute(request: RouteRequest<BaseFragment>?): BaseFragment = createFragment(request)
}
