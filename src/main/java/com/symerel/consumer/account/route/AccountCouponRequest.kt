/*
 * Declares a route request for the account coupons activity URI.
 */
package com.symerel.consumer.account.route

import cn.symerel.android.core.route.RouteRequest

class AccountCouponRequest : RouteRequest<Void>("cnoyoconsumer://account/couponsActivity")
