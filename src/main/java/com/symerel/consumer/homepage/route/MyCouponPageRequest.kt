package com.symerel.consumer.homepage.route

import cn.symerel.android.core.route.RouteRequest

/**
 *@Description 我的优惠券页面路由请求类
 **/
class MyCouponPageRequest : RouteRequest<String>("cnoyoconsumer://account/couponsActivity")
