/*
 * Login request built from a WeiXin auth code plus device and push details supplied by the caller.
 * Unlike the phone-binding request, it takes the push id and mobile type as arguments instead of
 * reading them from AppContext.
 */
package com.symerel.account.api.request;

import com.symerel.consumer.api.model.User;
import com.symerel.consumer.api.model.data.EventTrack;
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginByWeiXinRequest implements BaseRequest<BaseResponse<User>> {
    private String pushId;
    private String deviceId;
    private String code;
    private String loginType;
    private String deviceType;
    private String log;
    private String lat;
    private EventTrack eventTrack;
    private String mobileType;

    public LoginByWeiXinRequest(String code, String loginType, String deviceId, String pushId, String mobileType, String deviceType, String log, String lat) {
        this.code = code;
        this.loginType = loginType;
        this.deviceId = deviceId;
        this.pushId = pushId;
        this.mobileType = mobileType;
        this.deviceType = deviceType;
        this.log = log;
        this.lat = lat;
        // Tagged with the same event track value as the phone-binding request.
        eventTrack = new EventTrack("wx_auth");
    }

    @Override
    public Observable<BaseResponse<User>> getData() {
        // The result arrives on the main thread, so subscribers may update views directly.
        return getProxy().loginByWeiXin(this)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
