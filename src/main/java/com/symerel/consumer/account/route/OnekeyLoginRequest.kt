/*
 * Route request for the one_key_login URI, marked deprecated without message.
 */
package com.symerel.consumer.account.route

import cn.symerel.android.core.route.RouteRequest

@Deprecated("")
class OnekeyLoginRequest : RouteRequest<Void>("cnoyoconsumer://account/one_key_login")
