/*
 * Asks the account API to send an SMS auth code for a phone and country code, passing itself as
 * the request argument. Defaults fill in the scenario, location, device id, app version and first
 * channel.
 */
package com.symerel.account.api.request;

import cn.symerel.android.core.AppContext;
import cn.symerel.android.utils.DeviceInfo;

import com.symerel.consumer.api.model.data.GenerateOtpResponse;
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SmsAuthCodeRequest implements BaseRequest<BaseResponse<GenerateOtpResponse>> {

    public String phone;
    public String countryCode;
    public String verifyCode;
    public String scenario = "wechat_auth";
    public String nod;
    /**
     * Both coordinates default to the string "0" unless a caller assigns these public fields.
     */
    public String lon = "0";
    public String lat = "0";
    /**
     * These initializers run before the constructor body, so the device id and app version are
     * read once per request instance.
     */
    public String deviceId = DeviceInfo.instance.getAndroidId();
    public String appVersion = AppContext.instance.getAppVersion();
    public String firstChannel = "ANDROID";

    public SmsAuthCodeRequest(String phone, String countryCode, String verifyCode) {
        this.phone = phone;
        this.countryCode = countryCode;
        this.verifyCode = verifyCode;
    }

    @Override
    public Observable<BaseResponse<GenerateOtpResponse>> getData() {
        return getProxy().sendSmsAuthCode(this)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
