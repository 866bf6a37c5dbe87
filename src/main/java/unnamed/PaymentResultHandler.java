/*
 * Navigator that ends the hosting activity with a payment outcome, or hands off to the payment web
 * view. The three finish methods build an Intent carrying either the gateway name or an error
 * message and route it through finishWithResult, which sets the result and finishes. Success uses
 * -1 (RESULT_OK), while cancel and error both use 0 (RESULT_CANCELED). Callers tell a cancel from
 * an error by which extra is present.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.lormevan.consumer.activity.BaseActivity;

public final class PaymentResultHandler extends BaseNavigator {
    public PaymentResultHandler(BaseActivity baseActivity) {
        super(baseActivity);
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
    }

    public final void finishWithResult(int resultCode, Intent intent) {
        // context is the BaseActivity given to the constructor.
        BaseActivity baseActivity = this.context;
        baseActivity.setResult(resultCode, intent);
        baseActivity.finish();
    }

    public final void finishCancelled(String paymentGateway) {
        Intent intent = new Intent();
        intent.putExtra("payment_gateway", paymentGateway);
        finishWithResult(0, intent);
    }

    public final void finishWithError(String errorMessage) {
        Intent intent = new Intent();
        intent.putExtra("error_message", errorMessage);
        finishWithResult(0, intent);
    }

    public final void finishWithSuccess(String paymentGateway) {
        Intent intent = new Intent();
        intent.putExtra("payment_gateway", paymentGateway);
        finishWithResult(-1, intent);
    }

    /**
     * paymentCompleteUrl, methodType and redirectGatewayUrl must be non-null. paymentPayload,
     * methodData and gatewayData may be null and are passed on unchanged, and the navigator's last
     * two arguments are always null.
     */
    public final void startPaymentGateway(String paymentCompleteUrl, String paymentPayload, String methodType, String methodData, String redirectGatewayUrl, String gatewayData) {
        Intrinsics.checkNotNullParameter(paymentCompleteUrl, "paymentCompleteUrl");
        Intrinsics.checkNotNullParameter(methodType, "methodType");
        Intrinsics.checkNotNullParameter(redirectGatewayUrl, "redirectGatewayUrl");
        BaseActivity baseActivity = this.context;
        Intrinsics.checkNotNullExpressionValue(baseActivity, "activity");
        // The gateway opens in the payment web view under request code 1034, and the matching
        // onActivityResult must check for the same value.
        new PaymentNavigator(baseActivity).startOyoWebViewPayment(paymentCompleteUrl, paymentPayload, methodType, methodData, redirectGatewayUrl, gatewayData, null, null);
    }
}
