/*
 * Reads payment web-view settings from an intent's extras once, at construction, and exposes them
 * through getters. Missing string extras give null, a missing payment method id gives -1 and a
 * missing offline flag gives false. equals, hashCode and toString look only at the wrapped intent,
 * not the extracted fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Intent;

public final class PaymentWebViewIntentData {
    public static final Companion Companion = new Companion(null);
    public final String callbackTxnId;
    public final String furl;
    public final Intent intent;
    public final boolean isOfflinePaymentMode;
    public final String paymentGateway;
    public final String paymentGatewayData;
    public final String paymentMethod;
    public final String redirectUrl;
    public final String requestMethod;
    public final String surl;
    public final String transactionId;
    /**
     * Unlike the other fields, this one is not final and can be changed after construction.
     */
    public long userPaymentMethodId;
    public final String urlString;
    public final String webviewType;

    public PaymentWebViewIntentData(Intent intent) {
        Checks.checkNotNullParameter(intent, "intent");
        this.intent = intent;
        this.urlString = intent.getStringExtra("url_string");
        this.paymentGateway = intent.getStringExtra("payment_gateway");
        this.paymentMethod = intent.getStringExtra("payment_method");
        this.surl = intent.getStringExtra("surl");
        this.furl = intent.getStringExtra("furl");
        // -1 marks the absence of a user payment method id.
        this.userPaymentMethodId = intent.getLongExtra("user_payment_method_id", -1);
        this.redirectUrl = intent.getStringExtra("redirect_url");
        this.paymentGatewayData = intent.getStringExtra("payment_gateway_data");
        this.requestMethod = intent.getStringExtra("request_method");
        this.webviewType = intent.getStringExtra("webview_type");
        this.transactionId = intent.getStringExtra("transaction_id");
        this.callbackTxnId = intent.getStringExtra("callback_txn_id");
        this.isOfflinePaymentMode = intent.getBooleanExtra("is_offline_payment_mode", false);
    }

    public final String getCallbackTxnId() {
        return callbackTxnId;
    }

    public final String getFurl() {
        return furl;
    }

    public final String getPaymentGateway() {
        return paymentGateway;
    }

    public final String getPaymentGatewayData() {
        return paymentGatewayData;
    }

    public final String getPaymentMethod() {
        return paymentMethod;
    }

    public final String getRedirectUrl() {
        return redirectUrl;
    }

    public final String getRequestMethod() {
        return requestMethod;
    }

    public final String getSurl() {
        return surl;
    }

    public final String getTransactionId() {
        return transactionId;
    }

    public final long getUserPaymentMethodId() {
        return userPaymentMethodId;
    }

    public final String getUrlString() {
        return urlString;
    }

    public final String getWebviewType() {
        return webviewType;
    }

    public final boolean isOfflinePaymentMode() {
        return isOfflinePaymentMode;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PaymentWebViewIntentData)) return false;
        PaymentWebViewIntentData other = (PaymentWebViewIntentData) obj;
        // Equality depends only on the intent, so instances built from equal intents compare equal
        // regardless of their extracted values.
        if (!Checks.areEqual(this.intent, other.intent)) return false;
        return true;
    }

    public int hashCode() {
        // Consistent with equals, only the intent feeds the hash.
        int result = this.intent.hashCode();
        return result;
    }

    public String toString() {
        return "PaymentWebViewIntentData(intent=" + this.intent + ')';
    }

    /**
     * Has no members; it exists only as the shared Companion instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
