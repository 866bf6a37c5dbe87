/*
 * Route request for real-name authentication under the member center.
 */
package com.symerel.consumer.account.route

import cn.symerel.android.core.route.RouteRequest

class RealAuthRequest : RouteRequest<Void>("cnoyoconsumer://account/memberCenter/realNameAuth")
