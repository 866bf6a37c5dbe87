/*
 * Route request for the account share URI, typed to BaseFragment.
 */
package com.symerel.consumer.account.route

import cn.symerel.android.core.route.RouteRequest
import unnamed.BaseFragment

class ShareRequest : RouteRequest<BaseFragment>("cnoyoconsumer://account/share")
