/*
 * Stand-in for the in-app payment SDK. The payment service is not available here, so every
 * transaction ends unpaid: startTransaction reports an error to the callback listener.
 */
package net.calnero.paytm.nativesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import net.calnero.paytm.nativesdk.app.PaytmSDKCallbackListener;
import net.calnero.paytm.nativesdk.dataSource.models.UpiPushRequestModel;

public class PaytmSDK extends BasePaytmSDK {

    public static final int ERROR_SDK_UNAVAILABLE = -1;

    private static Application application;

    public final String merchantId;
    public final String orderId;
    public final String txnToken;
    public final double amount;
    final PaytmSDKCallbackListener callbackListener;

    PaytmSDK(Builder builder) {
        merchantId = builder.merchantId;
        orderId = builder.orderId;
        txnToken = builder.txnToken;
        amount = builder.amount;
        callbackListener = builder.callbackListener;
    }

    public static void init(Application app) {
        application = app;
    }

    public void startTransaction(Context context, UpiPushRequestModel requestModel) {
        if (callbackListener != null) {
            callbackListener.onGenericError(ERROR_SDK_UNAVAILABLE, "Payment service unavailable");
        }
    }

    /** Adding money to the wallet needs the payment app, which is not here: it ends unpaid. */
    public void openPaytmAppForAddMoneyToWallet(Activity activity) {
        if (callbackListener != null) {
            callbackListener.onGenericError(ERROR_SDK_UNAVAILABLE, "Payment service unavailable");
        }
    }

    public static class Builder {
        final Context context;
        final String merchantId;
        final String orderId;
        final String txnToken;
        final double amount;
        final PaytmSDKCallbackListener callbackListener;

        public Builder(Context context, String merchantId, String orderId, String txnToken, double amount,
                       PaytmSDKCallbackListener callbackListener) {
            this.context = context;
            this.merchantId = merchantId;
            this.orderId = orderId;
            this.txnToken = txnToken;
            this.amount = amount;
            this.callbackListener = callbackListener;
        }

        public PaytmSDK build() {
            PaytmSDK sdk = new PaytmSDK(this);
            current = sdk;
            return sdk;
        }
    }
}
