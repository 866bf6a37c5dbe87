package com.symerel.consumer.api.request;

import cn.symerel.android.core.AppContext;

/**
 * A request to the app's API: the base URL it goes to and the response stream that getData gives.
 */
public interface ApiRequest<T> {

    T getData();

    default String getBaseUrl() {
        return AppContext.Companion.getBaseUrl();
    }
}
