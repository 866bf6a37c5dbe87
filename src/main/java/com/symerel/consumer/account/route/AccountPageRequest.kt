package com.symerel.consumer.account.route

import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.fragment.BaseFragment

/**
 * Resolves to a BaseFragment for embedding rather than starting a screen.
 */
class AccountPageRequest : RouteRequest<BaseFragment>("cnoyoconsumer://account/accountPage")
