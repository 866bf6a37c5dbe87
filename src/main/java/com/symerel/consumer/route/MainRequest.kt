/*
 * Route request for the main tab screen; -1 means no tab selection.
 */
package com.symerel.consumer.route

import cn.symerel.android.core.route.RouteRequest

class MainRequest(
        val tabIndex: Int = -1,
        val tabBookingIndex: Int = -1
) : RouteRequest<Boolean>(UrlMain.tabBarUrl)
