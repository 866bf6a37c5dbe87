/*
 * Wraps a WeChat OpenSDK IWXAPI created for one app id and sends requests through it: plain-text
 * shares, mini-program cards with an optional thumbnail, and a login authorization request.
 * sendMiniProgramWithImageUrl downloads the thumbnail first and calls sendMiniProgram from the
 * download callback. Each send builds a request with a time-based transaction string and is
 * skipped silently if the API object is null.
 */
package com.symerel.consumer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.symerel.android.core.image.DownloadCallback;
import cn.symerel.android.core.image.ImageLoaderManager;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@NBSInstrumented
public class WXSender {
    private Context context = null;
    private String appId = null;
    private IWXAPI api = null;

    public WXSender(Context ctx, String appid) {
        context = ctx;
        appId = appid;
        // Created once here and reused for every request.
        api = WXAPIFactory.createWXAPI(ctx, appid);
    }

    private String buildTransaction(final String type) {
        // Builds the type followed by the current time in milliseconds, e.g. "text" plus that
        // number; two calls in the same millisecond get the same transaction.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void sendText(String text, int toCircle) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Only toCircle == 1 selects the timeline scene; any other value sends to a chat session.
        int sceneval = (toCircle == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);

        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The description repeats the message text.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = sceneval;

        if (api != null) {
            api.sendReq(req);
        }
    }

    // bmp param: the image thumb
    public void sendMiniProgram(String webpageUrl, String userName, String path, String title, String desc, Bitmap bmp, int miniprogramType) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.miniprogramType = miniprogramType;
        // Null or empty arguments leave the matching fields unset, so the SDK object keeps its
        // defaults.
        if (webpageUrl != null && !webpageUrl.isEmpty()) {
            miniProgramObj.webpageUrl = webpageUrl;
        }
        if (userName != null && !userName.isEmpty()) {
            miniProgramObj.userName = userName;
        }
        if (path != null && !path.isEmpty()) {
            miniProgramObj.path = path;
        }
        miniProgramObj.withShareTicket = true;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        if (title != null && !title.isEmpty()) {
            msg.title = title;
        }
        if (desc != null && !desc.isEmpty()) {
            msg.description = desc;
        }
        if (bmp != null) {
            // The thumbnail is converted by BitmapUtil.compressToByteArray with 32768 as its
            // second argument; the printed length shows the resulting byte count.
            msg.thumbData = BitmapUtil.compressToByteArray(bmp, 32768);
            System.out.println("msg.thumbData.length:" + msg.thumbData.length);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Mini-program cards always go to a chat session, never to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        if (api != null) {
            api.sendReq(req);
        }
    }

    // imageUrl param: the thumb image is downloaded from this url first
    public void sendMiniProgramWithImageUrl(final String webpageUrl, final String userName, final String path, final String title, final String desc, String imageUrl, final int miniprogramType) {
        // Nothing is sent when the context is null, the image URL is null or empty, or the
        // download yields a null bitmap; this path never sends a card without its thumbnail.
        if (context == null) {
            return;
        }
        if (imageUrl != null && !imageUrl.isEmpty()) {
            ImageLoaderManager.getInstance().downloadBitmap(context, imageUrl, new DownloadCallback() {
                @Override
                public void onComplete(Bitmap bitmap) {
                    if (bitmap != null) {
                        // Sends only once the bitmap arrives, using the other arguments as they
                        // were captured.
                        sendMiniProgram(webpageUrl, userName, path, title, desc, bitmap, miniprogramType);
                    }
                }
            });
        }
    }

    public boolean isWXAppInstalled() {
        if (api != null) {
            return api.isWXAppInstalled();
        } else {
            return false;
        }
    }

    //微信登录的方法
    public void sendAuthRequest() {
        SendAuth.Req authReq = new SendAuth.Req();
        // Requests user-info scope with the fixed state string "none", so responses cannot be
        // matched to a particular request by state.
        authReq.scope = "snsapi_userinfo";
        authReq.state = "none";
        if (api != null) {
            api.sendReq(authReq);
        }
    }
}
