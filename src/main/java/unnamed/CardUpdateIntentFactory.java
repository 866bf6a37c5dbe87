package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lormevan.consumer.api.model.CardUpdateRedirectParams;
import com.lormevan.consumer.api.model.Otp;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.payament.ui.PaymentOtpActivity;

/**
 * Builds the intent of the OTP screen that verifies a card update, in the bundle that
 * PaymentOtpIntentData reads.
 */
public class CardUpdateIntentFactory {

    public Intent createIntent(Context context, String gatewayTxnId, Otp otp, CardUpdateRedirectParams params,
                               PaymentResponseModel responseModel) {
        Bundle redirectData = new Bundle();
        redirectData.putParcelable("redirect_payment_data", params);
        redirectData.putString("payment_complete_url", responseModel.paymentCompleteUrl);
        Bundle data = new Bundle();
        data.putParcelable("otp_data", otp);
        data.putString("txn_id", responseModel.paymentTxnId);
        data.putBundle("redirect_data", redirectData);
        data.putString("gateway_txn_id", gatewayTxnId);
        data.putString("payment_gateway", responseModel.gateWay);
        data.putString("payment_method", responseModel.method);
        Intent intent = new Intent(context, PaymentOtpActivity.class);
        intent.putExtra("payment_otp_screen_intent_data", data);
        return intent;
    }
}
