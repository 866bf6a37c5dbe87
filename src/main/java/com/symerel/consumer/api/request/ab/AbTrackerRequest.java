package com.symerel.consumer.api.request.ab;

import cn.symerel.android.core.net.ApiProxyFactory;

import com.symerel.consumer.api.interceptor.ApiInterceptors;
import com.symerel.consumer.api.model.ab.AbStat;
import com.symerel.consumer.api.request.ApiRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils;

/**
 * Counts an event of a client against its experiment, with the experiment's own fields.
 */
public class AbTrackerRequest implements ApiRequest<AbTrackerResponse> {

    private final String clientId;

    private final AbStat stat;

    private final AbCustom custom;

    public AbTrackerRequest(String clientId, AbStat stat, AbCustom custom) {
        this.clientId = clientId;
        this.stat = stat;
        this.custom = custom;
    }

    @Override
    public Observable<AbTrackerResponse> getData() {
        Map<String, Object> body = new HashMap<>();
        body.put("client_id", clientId);
        body.put("stats", Collections.singletonList(stat));
        body.put("custom", custom);
        return ApiProxyFactory.createProxy(getBaseUrl(), AbApiService.class, ApiInterceptors.getInstance().getInterceptors())
                .track(body)
                .compose(RxSchedulerUtils.applySchedulers());
    }
}
