/*
 * Receives WeChat SDK callbacks in a short-lived activity. onCreate hands the launching intent to
 * the lazily built API, which calls back onReq or onResp. onResp turns payment and login results
 * into WeiXin events posted on the EventBus, then closes the activity.
 */
package com.symerel.consumer.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lormevan.consumer.cn.model.WeiXin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.EventBus;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.WeChatConfig;
import unnamed.WeChatEvent;

public class BaseWxActivity extends AppCompatActivity implements IWXAPIEventHandler {

    // WeChat API, created on first use
    public final Lazy weChatApi;

    public BaseWxActivity() {
        // The lambda captures this, so the API is built with the configured app id on the first
        // getWeChatApi call.
        weChatApi = LazyKt.lazy(() -> WXAPIFactory.createWXAPI(this, WeChatConfig.Companion.getAppId()));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWeChatApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {}

    @Override
    public void onResp(BaseResp resp) {
        if (resp != null) {
            if (resp.getType() == 5) {
                // 微信支付结果回调
                WeiXin weiXin = new WeiXin(3, resp.errCode, "");
                EventBus.Companion.post(new WeChatEvent(weiXin));
            } else if (resp.getType() == 1) {
                // 微信登录结果回调
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                // Only the login result carries an auth code for listeners, and payment results
                // pass an empty string.
                WeiXin weiXin = new WeiXin(1, resp.errCode, authResp.code);
                EventBus.Companion.post(new WeChatEvent(weiXin));
            }
        }
        // This also runs for null and unhandled response types, so the activity never lingers.
        finish();
    }

    public final IWXAPI getWeChatApi() {
        return (IWXAPI) weChatApi.getValue();
    }
}
