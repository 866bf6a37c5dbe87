/*
 * Shared plumbing for account requests: each implementation gets an ApiAccount proxy built from
 * its base URL and the shared interceptors.
 */
package com.symerel.account.api.request;

import cn.symerel.android.core.net.ApiProxyFactory;

import com.lormevan.hotel.loginmodule.network.ApiAccount;
import com.symerel.consumer.api.interceptor.ApiInterceptors;
import com.symerel.consumer.api.request.ApiRequest;

public interface BaseRequest<T> extends ApiRequest<T>
{
  default ApiAccount getProxy() {
    return ApiProxyFactory.createProxy(getBaseUrl(), ApiAccount.class, ApiInterceptors.getInstance().getInterceptors());
  }
}
