package com.symerel.consumer.api.interceptor;

import unnamed.ApiHeaders;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The interceptors every API proxy runs: the app's headers go on each request that does not set
 * them itself.
 */
public final class ApiInterceptors {

    private static final ApiInterceptors INSTANCE = new ApiInterceptors();

    private final List<Interceptor> interceptors;

    private ApiInterceptors() {
        Interceptor headers = chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            for (Map.Entry<String, String> header : ApiHeaders.getDefaultHeaders().entrySet()) {
                if (request.header(header.getKey()) == null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            return chain.proceed(builder.build());
        };
        interceptors = Collections.singletonList(headers);
    }

    public static ApiInterceptors getInstance() {
        return INSTANCE;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }
}
