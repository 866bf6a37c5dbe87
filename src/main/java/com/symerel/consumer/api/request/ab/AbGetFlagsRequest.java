package com.symerel.consumer.api.request.ab;

import cn.symerel.android.core.net.ApiProxyFactory;

import com.symerel.consumer.api.interceptor.ApiInterceptors;
import com.symerel.consumer.api.request.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils;

/**
 * Asks the experiment service for the flags of a client, sending the experiment's own fields.
 */
public class AbGetFlagsRequest implements ApiRequest<AbGetFlagsResponse> {

    private final String clientId;

    private final AbCustom custom;

    public AbGetFlagsRequest(String clientId, AbCustom custom) {
        this.clientId = clientId;
        this.custom = custom;
    }

    @Override
    public Observable<AbGetFlagsResponse> getData() {
        Map<String, Object> body = new HashMap<>();
        body.put("client_id", clientId);
        body.put("custom", custom);
        return ApiProxyFactory.createProxy(getBaseUrl(), AbApiService.class, ApiInterceptors.getInstance().getInterceptors())
                .getFlags(body)
                .compose(RxSchedulerUtils.applySchedulers());
    }
}
