/*
 * Opens a destination from a type and a route. "URL" loads the route in WebviewActivity, and
 * "NATIVE" maps known route patterns to their requests. Empty inputs and unknown types or routes
 * do nothing.
 */
package com.symerel.consumer.route

import android.content.Intent
import android.text.TextUtils

import cn.symerel.android.core.AppContext

import com.lormevan.hotel.bizlibrary.cc.CCUtil
import com.symerel.consumer.account.route.AccountRequest
import com.lormevan.consumer.activity.WebviewActivity
import com.symerel.consumer.booking.route.hotel.OpenHotelListRequest

object RouteUtil {

    /**
     * 跳转工具：处理类型（h5、native）和跳转路由
     */
    fun openRoute(type: String?, routeUrl: String?, needLandPage: Boolean = false) {
        if (TextUtils.isEmpty(type)) return
        if (TextUtils.isEmpty(routeUrl)) return
        if (type == "URL") {
            val intent = Intent(AppContext.getContext(), WebviewActivity::class.java)
            intent.putExtra("url", routeUrl)
            // The LandingPager extra is added only when needLandPage is true; otherwise it is
            // absent.
            if (needLandPage) {
                intent.putExtra("LandingPager", true)
            }
            AppContext.startActivity(intent)
        } else if (type == "NATIVE") {
            // routeUrl is non-empty here because of the check above. Patterns are tried in order:
            // login prefix, hotel search prefix, then any route containing shareCouponIdentifier.
            // For example, a hotel search route that also contains shareCouponIdentifier opens the
            // hotel list. Other routes are ignored.
            if (routeUrl!!.startsWith("cnoyoconsumer://account/loginIdentifier")) {
                AccountRequest().post()
            } else if (routeUrl.startsWith("cnoyoconsumer://hotel/hotelSearchResultIdentifier")) {
                // The full route, including any query, is passed to the request.
                OpenHotelListRequest(routeUrl).post()
            }else if (routeUrl.contains("shareCouponIdentifier")){
                CCUtil.openShareCoupon()
            }
        }
    }

}
