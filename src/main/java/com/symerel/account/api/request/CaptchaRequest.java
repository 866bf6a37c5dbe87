/*
 * Requests a graphic captcha for a device id, subscribing on the io scheduler and observing on the
 * main thread.
 */
package com.symerel.account.api.request;

import com.symerel.consumer.api.model.data.GraphicVerifyCodeResponse;
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CaptchaRequest implements BaseRequest<BaseResponse<GraphicVerifyCodeResponse>> {

    private String deviceId;

    public CaptchaRequest(String deviceId) {
        if (deviceId != null)
            this.deviceId = deviceId;
    }

    @Override
    public Observable<BaseResponse<GraphicVerifyCodeResponse>> getData() {
        // Each call to getData builds a new proxy through getProxy and issues a new request.
        return getProxy().getCaptcha(deviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
