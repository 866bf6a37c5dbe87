package com.symerel.consumer.network.retrofitstyle;

import com.symerel.consumer.api.model.payment.PaymentChannelResponse;
import com.symerel.consumer.config.bean.VersionBean;
import com.symerel.consumer.home.model.RepairPushInfo;
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;
import com.symerel.consumer.thirdsdk.tongdun.TongDunRequest;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * App-wide endpoints: the version check, the pay channels of a booking, the device's push id and
 * the device fingerprint sent against fraud.
 */
public interface ApiService {

    @GET("csa/appVersion/checkVersion")
    Observable<BaseResponse<VersionBean>> checkVersion(@QueryMap Map<String, String> params);

    @GET("csa/pay/getPayChannel/{bookingId}")
    Observable<BaseResponse<PaymentChannelResponse>> fetchPaymentChannels(@HeaderMap Map<String, String> headers,
            @Path("bookingId") int bookingId, @QueryMap Map<String, String> params);

    @POST("csa/push/repairUserDevicePush")
    Observable<BaseResponse<Object>> repairUserDevicePush(@HeaderMap Map<String, String> headers,
            @Body RepairPushInfo repairPushInfo);

    @POST("csa/tongdun/postData")
    Observable<BaseResponse<Object>> postTongDunData(@Body TongDunRequest request);
}
