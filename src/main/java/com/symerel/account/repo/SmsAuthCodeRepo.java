/*
 * Requests an SMS one-time code for a phone and country code, along with the verify code the
 * caller supplies. Each requestAuthCode call builds a new request from the stored values and
 * returns the raw BaseResponse.
 */
package com.symerel.account.repo;

import com.symerel.account.api.request.SmsAuthCodeRequest;
import com.symerel.consumer.api.model.data.GenerateOtpResponse;
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;

import io.reactivex.Observable;

public class SmsAuthCodeRepo {

    private String phone;
    private String countryCode;
    private String verifyCode;

    public SmsAuthCodeRepo(String phone, String countryCode, String verifyCode) {
        this.phone = phone;
        this.countryCode = countryCode;
        this.verifyCode = verifyCode;
    }

    public Observable<BaseResponse<GenerateOtpResponse>> requestAuthCode() {
        SmsAuthCodeRequest authCodeRequest = new SmsAuthCodeRequest(phone, countryCode, verifyCode);
        return authCodeRequest.getData();
    }
}
