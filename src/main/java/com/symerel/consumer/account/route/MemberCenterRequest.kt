/*
 * Declares a route request for the member center page URI.
 */
package com.symerel.consumer.account.route

import cn.symerel.android.core.route.RouteRequest

class MemberCenterRequest : RouteRequest<Void>("cnoyoconsumer://account/memberCenter")
