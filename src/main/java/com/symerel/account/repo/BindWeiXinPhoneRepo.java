/*
 * Binds a phone number to a WeChat login. The caller passes the phone, code, country code and
 * one-time code, and the constructor adds device and push details, so every request field is fixed
 * once. Each call to bindPhone sends those same stored values and maps the response down to the
 * User it carries.
 */
package com.symerel.account.repo;

import cn.symerel.android.core.AppContext;

import com.symerel.account.api.request.BindWeiXinPhoneRequest;
import com.symerel.consumer.api.model.User;
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;
import com.symerel.consumer.utils.DeviceUtil;
import com.symerel.consumer.utils.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class BindWeiXinPhoneRepo {

    private String phone;
    private String code;
    private String loginType;
    private String deviceId;
    private String pushId;
    private String mobileType;
    private String deviceType;
    private String countryCode;
    private String otpCode;
    private String lon;
    private String lat;

    public BindWeiXinPhoneRepo(String phone, String code, String countryCode, String otpCode) {
        this.phone = phone;
        this.code = code;
        this.countryCode = countryCode;
        this.otpCode = otpCode;
        loginType = "wechat";
        deviceId = DeviceUtils.getDeviceId(AppContext.Companion.getContext());
        // getPushId reads the mobile type from DeviceUtil itself, because mobileType is still
        // unset at this point in the constructor.
        pushId = getPushId();
        mobileType = DeviceUtil.getMobileType();
        deviceType = "Android App";
        // Longitude and latitude are always sent as "0".
        lon = "0";
        lat = "0";
    }

    /**
     * Uses the Ali push id only when the device's mobile type is exactly "ali"; every other type,
     * null included, takes the vendor push id.
     */
    private String getPushId() {
        String pushId;
        if ("ali".equals(DeviceUtil.getMobileType())) {
            pushId = AppContext.Companion.getAliPushId();
        } else {
            pushId = AppContext.Companion.getVendorPushId();
        }
        return pushId;

    }

    public Observable<User> bindPhone() {
        BindWeiXinPhoneRequest bindWeiXinPhoneRequest = new BindWeiXinPhoneRequest(phone, code, loginType, deviceId, pushId, mobileType, deviceType, countryCode, otpCode, lon, lat);
        // Only the payload of the BaseResponse is passed on. In RxJava 2, if getData returns null,
        // map signals a NullPointerException to onError instead of emitting.
        return bindWeiXinPhoneRequest.getData().map(new Function<BaseResponse<User>, User>() {
            @Override
            public User apply(BaseResponse<User> baseResponse) throws Exception {
                return baseResponse.getData();
            }
        });
    }
}
