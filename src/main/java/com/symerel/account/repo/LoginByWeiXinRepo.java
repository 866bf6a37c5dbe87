/*
 * Logs in with a WeChat code. The code is sent with the device and push details chosen in the
 * constructor. Unlike the bind flow, loginByWeiXin returns the whole BaseResponse and leaves
 * unwrapping to the caller.
 */
package com.symerel.account.repo;

import android.text.TextUtils;

import cn.symerel.android.core.AppContext;

import com.symerel.account.api.request.LoginByWeiXinRequest;
import com.symerel.consumer.api.model.User;
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;
import com.symerel.consumer.utils.DeviceUtil;
import com.symerel.consumer.utils.DeviceUtils;

import io.reactivex.Observable;

public class LoginByWeiXinRepo {

    private String code;
    private String loginType;
    private String deviceId;
    private String pushId;
    private String mobileType;
    private String deviceType;
    private String lon;
    private String lat;

    public LoginByWeiXinRepo(String code) {
        this.code = code;
        loginType = "wechat";
        deviceId = DeviceUtils.getDeviceId(AppContext.Companion.getContext());
        deviceType = "Android App";
        // Longitude and latitude are always sent as "0".
        lon = "0";
        lat = "0";
        // The vendor channel is used only when both token and id are non-empty. TextUtils.isEmpty
        // counts null as empty, so a null token with a valid id still switches to the Ali branch.
        String vendorPushToken = AppContext.Companion.getVendorPushToken();
        String vendorPushId = AppContext.Companion.getVendorPushId();
        // fall back to the Ali push channel when the vendor push is not registered
        if (TextUtils.isEmpty(vendorPushToken) || TextUtils.isEmpty(vendorPushId)) {
            pushId = AppContext.Companion.getAliPushId();
            // mobileType is forced to "ali" so it matches the Ali push id, whatever type the
            // device reports.
            mobileType = "ali";
        } else {
            pushId = vendorPushId;
            mobileType = DeviceUtil.getMobileType();
        }
    }

    public Observable<BaseResponse<User>> loginByWeiXin() {
        LoginByWeiXinRequest loginByWeiXinRequest = new LoginByWeiXinRequest(code, loginType, deviceId, pushId, mobileType, deviceType, lon, lat);
        return loginByWeiXinRequest.getData();
    }
}
