/*
 * Declares Retrofit-style requests whose default getProxy pairs the request's own base URL with
 * the app-wide interceptor list for BookingApiService.
 */
package com.symerel.consumer.booking.api.request;

import cn.symerel.android.core.net.ApiProxyFactory;

import com.symerel.consumer.api.interceptor.ApiInterceptors;
import com.symerel.consumer.api.request.ApiRequest;
import com.symerel.consumer.booking.api.BookingApiService;

public interface BaseRequest<T> extends ApiRequest<T> {

    /**
     * A proxy is requested from ApiProxyFactory on every call.
     */
    default BookingApiService getProxy() {
        return ApiProxyFactory.createProxy(getBaseUrl(), BookingApiService.class, ApiInterceptors.getInstance().getInterceptors());
    }

}
