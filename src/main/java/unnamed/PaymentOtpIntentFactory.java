/*
 * Builds the Intent that opens PaymentOtpActivity, packing the OTP data, both transaction ids and
 * optional redirect data into one Bundle under the payment_otp_screen_intent_data extra, which the
 * receiving screen must unpack with the same keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.CardUpdateRedirectParams;
import com.lormevan.consumer.api.model.Otp;
import com.lormevan.consumer.api.model.PaymentLinks;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.payament.ui.PaymentOtpActivity;

public final class PaymentOtpIntentFactory {

  public final Intent createIntent(BaseActivity activity, String gatewayTxnId,
                                   Otp otpData, CardUpdateRedirectParams params,
                                   PaymentResponseModel paymentResponseModel) {

    // These four parameters throw on null here; params alone may be null.
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(gatewayTxnId, "gatewayTxnId");
    Intrinsics.checkNotNullParameter(otpData, "otpData");
    Intrinsics.checkNotNullParameter(paymentResponseModel, "paymentResponseModel");


    Intent intent = new Intent(activity, PaymentOtpActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("otp_data", otpData);
    // The payment transaction id is copied as is and may be null.
    bundle.putString("txn_id", paymentResponseModel.paymentTxnId);
    bundle.putString("gateway_txn_id", gatewayTxnId);
    String completeUrl;
    // redirect_data is added only when params, the response's redirect links and their complete
    // URL are all non-null; if any is missing the nested bundle is left out and the OTP screen
    // gets no redirect data.
    if (params != null) {
      PaymentLinks redirectLinks = paymentResponseModel.oyoPgRedirectLinks;
      if (redirectLinks != null) {
        completeUrl = redirectLinks.getCompleteUrl();
        if (completeUrl != null) {
          Bundle redirectData = new Bundle();
          redirectData.putParcelable("redirect_payment_data", params);
          redirectData.putString("payment_complete_url", completeUrl);
          bundle.putBundle("redirect_data", redirectData);
        }
      }
    }

    intent.putExtra("payment_otp_screen_intent_data", bundle);
    return intent;
  }
}
