/*
 * Reads the payment OTP screen arguments from one bundle extra of an Intent into final fields at
 * construction. Every field except the intent is null when that extra is missing, and the redirect
 * params and completion URL are also null unless the nested "redirect_data" bundle exists.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.lormevan.consumer.api.model.CardUpdateRedirectParams;
import com.lormevan.consumer.api.model.Otp;

public final class PaymentOtpIntentData {
  public final String completeUrl;

  public final String gateway;

  public final String gatewayTxnId;

  public final Intent intent;

  public final Otp otp;

  public final String paymentMethod;

  public final CardUpdateRedirectParams redirectParams;

  public final String txnId;

  public PaymentOtpIntentData(
    Intent intent) {
    Checks.checkNotNullParameter(intent, "intent");
    this.intent = intent;
    // Every value below comes from this one bundle rather than from separate intent extras.
    Bundle bundle = intent.getBundleExtra("payment_otp_screen_intent_data");
    // A parcelable of another type stored under "otp_data" makes this cast throw
    // ClassCastException.
    this.otp = bundle == null ? null : (Otp) bundle.getParcelable("otp_data");
    this.txnId = bundle == null ? null : bundle.getString("txn_id");
    Bundle redirectParamsBundle = null;
    if (bundle != null)
      redirectParamsBundle = bundle.getBundle("redirect_data");
    // The redirect values sit one level deeper, inside "redirect_data", so both are null together
    // when that inner bundle is absent.
    if (redirectParamsBundle != null) {
      this.redirectParams = (CardUpdateRedirectParams) redirectParamsBundle.getParcelable("redirect_payment_data");
      this.completeUrl = redirectParamsBundle.getString("payment_complete_url");
    } else {
      this.redirectParams = null;
      this.completeUrl = null;
    }
    this.gatewayTxnId = bundle == null ? null : bundle.getString("gateway_txn_id");
    this.gateway = bundle == null ? null : bundle.getString("payment_gateway");
    this.paymentMethod = bundle == null ? null : bundle.getString("payment_method");
  }

  public final String getCompleteUrl() {
    return this.completeUrl;
  }

  public final String getGateway() {
    return this.gateway;
  }

  public final String getGatewayTxnId() {
    return this.gatewayTxnId;
  }

  public final Otp getOtp() {
    return this.otp;
  }

  public final String getPaymentMethod() {
    return this.paymentMethod;
  }

  public final CardUpdateRedirectParams getRedirectParams() {
    return this.redirectParams;
  }

  public final String getTxnId() {
    return this.txnId;
  }
}
