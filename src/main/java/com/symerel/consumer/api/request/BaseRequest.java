package com.symerel.consumer.api.request;

import cn.symerel.android.core.net.ApiProxyFactory;

import com.symerel.consumer.api.interceptor.ApiInterceptors;
import com.symerel.consumer.api.request.cms.CmsApiService;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * A request to the content service: its answer as a stream, and handed to a consumer.
 */
public interface BaseRequest<T> extends ApiRequest<T> {

    default CmsApiService getProxy() {
        return ApiProxyFactory.createProxy(getBaseUrl(), CmsApiService.class, ApiInterceptors.getInstance().getInterceptors());
    }

    void getResult(Consumer<T> onNext);
}
