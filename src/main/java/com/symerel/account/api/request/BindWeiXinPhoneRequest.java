/*
 * Holds the fields for binding a phone number to a WeiXin login and passes itself to the proxy as
 * the request argument. getData runs the call on the io scheduler and delivers the User response
 * on the Android main thread. The push id and mobile type are fixed at construction from the
 * current AppContext. They reflect the push setup at the moment the request is built, not when it
 * is sent.
 */
package com.symerel.account.api.request;

import android.text.TextUtils;

import cn.symerel.android.core.AppContext;

import com.symerel.consumer.api.model.User;
import com.symerel.consumer.api.model.data.EventTrack;
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;
import com.symerel.consumer.utils.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindWeiXinPhoneRequest implements BaseRequest<BaseResponse<User>> {
    private String phone;
    private String pushId;
    private String deviceId;
    private String code;
    private String loginType;
    private String channel;
    private String devise_role;
    private String deviceType;
    private String countryCode;
    private String otpCode;
    private String qrCode;
    /**
     * Always starts at this fixed value; the constructor does not change it.
     */
    private String additional_fields = "ab_service_data";
    private String reference_id;

    private String lon;
    private String lat;
    private EventTrack eventTrack;
    private String mobileType;

    public BindWeiXinPhoneRequest(String phone, String code, String loginType, String deviceId, String channel, String devise_role, String deviceType, String countryCode, String otpCode, String lon, String lat) {
        this.phone = phone;
        this.code = code;
        this.loginType = loginType;
        this.deviceId = deviceId;
        this.channel = channel;
        this.devise_role = devise_role;
        this.deviceType = deviceType;
        this.countryCode = countryCode;
        this.otpCode = otpCode;
        this.lon = lon;
        this.lat = lat;
        // Every instance is tagged with the same event track value.
        eventTrack = new EventTrack("wx_auth");
        // Prefer the vendor push channel when it is available, otherwise fall back to Ali push
        if (!TextUtils.isEmpty(AppContext.instance.getPushVendor()) && !TextUtils.isEmpty(AppContext.instance.getVendorPushId())) {
            // Both the vendor type and the vendor id must be non-empty; if only one is set, the
            // else branch is used.
            pushId = AppContext.instance.getVendorPushId();
            mobileType = DeviceUtil.getMobileType();
        } else {
            pushId = AppContext.instance.getAliPushId();
            // The fallback labels the mobile type as "ali" whatever the device.
            mobileType = "ali";
        }
    }

    @Override
    public Observable<BaseResponse<User>> getData() {
        // The object itself is the call's argument, so its fields are what the proxy receives.
        return getProxy().bindWeiXinPhone(this)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
