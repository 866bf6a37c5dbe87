package com.symerel.consumer.api.request.cms;

import com.symerel.consumer.config.bean.SwitchConfigBean;
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The content service's feature switches, asked for by key.
 */
public interface CmsApiService {

    /** keys: the switch keys, joined by commas. */
    @GET("api/oyo-cms/cacheKV/getValues")
    Observable<BaseResponse<SwitchConfigBean>> getSwitch(@Query("keys") String keys);
}
