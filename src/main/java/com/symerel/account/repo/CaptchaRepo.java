/*
 * Fetches a graphic verification code for this device by sending its Android id, then maps the
 * wrapped response down to its payload.
 */
package com.symerel.account.repo;

import cn.symerel.android.utils.DeviceInfo;

import com.symerel.account.api.request.CaptchaRequest;
import com.symerel.consumer.api.model.data.GraphicVerifyCodeResponse;
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class CaptchaRepo {

    public Observable<GraphicVerifyCodeResponse> getCaptcha() {
        // The Android id is read on every call, not cached in a field.
        CaptchaRequest captchaRequest = new CaptchaRequest(DeviceInfo.instance.getAndroidId());
        // The BaseResponse wrapper is dropped, and a null payload becomes an error under RxJava 2.
        return captchaRequest.getData().map(new Function<BaseResponse<GraphicVerifyCodeResponse>, GraphicVerifyCodeResponse>() {
            @Override
            public GraphicVerifyCodeResponse apply(BaseResponse<GraphicVerifyCodeResponse> baseResponse) throws Exception {
                return baseResponse.getData();
            }
        });
    }
}
