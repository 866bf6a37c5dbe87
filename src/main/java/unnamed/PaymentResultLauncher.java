package unnamed;

import android.content.Context;

import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.payament.cn_pay.model.WeChatPayMeta;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WeChat Pay order of the payment response to the WeChat app, which reports the result
 * back to the app.
 */
public final class PaymentResultLauncher {

    private final Context context;
    private final PaymentResponseModel responseModel;

    public PaymentResultLauncher(Context context, PaymentResponseModel responseModel) {
        this.context = context;
        this.responseModel = responseModel;
    }

    public void launch() {
        WeChatPayMeta meta = responseModel.weChatPayMeta;
        IWXAPI api = WXAPIFactory.createWXAPI(context, meta.getMWeChatAppId());
        api.registerApp(meta.getMWeChatAppId());
        PayReq request = new PayReq();
        request.appId = meta.getMWeChatAppId();
        request.partnerId = meta.getMPartnerId();
        request.prepayId = meta.getMPrepayid();
        request.packageValue = meta.getMPackage();
        request.nonceStr = meta.getMNonceStr();
        request.timeStamp = meta.getMTimestamp();
        request.sign = meta.getMSignature();
        api.sendReq(request);
    }
}
