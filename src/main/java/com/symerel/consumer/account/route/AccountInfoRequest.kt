/*
 * Declares a route request for the account info page URI.
 */
package com.symerel.consumer.account.route

import cn.symerel.android.core.route.RouteRequest

class AccountInfoRequest : RouteRequest<Void>("cnoyoconsumer://account/accountInfo")
