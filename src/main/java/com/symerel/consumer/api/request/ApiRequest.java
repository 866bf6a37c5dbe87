package com.symerel.consumer.api.request;

import cn.symerel.android.core.AppContext;

import io.reactivex.Observable;

/**
 * A request to the app's API: the base URL it goes to and the stream of its answer.
 */
public interface ApiRequest<T> {

    Observable<T> getData();

    default String getBaseUrl() {
        return AppContext.Companion.getBaseUrl();
    }
}
