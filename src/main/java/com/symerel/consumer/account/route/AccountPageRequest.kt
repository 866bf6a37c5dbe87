/*
 * Route request for the account page, typed to BaseFragment, not Void.
 */
package com.symerel.consumer.account.route

import cn.symerel.android.core.route.RouteRequest
import unnamed.BaseFragment

class AccountPageRequest : RouteRequest<BaseFragment>("cnoyoconsumer://account/accountPage")
