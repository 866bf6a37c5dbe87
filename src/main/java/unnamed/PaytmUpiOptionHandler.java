/*
 * Validates a UPI payment option driven by an SDK config. init stores the config only when its
 * type code is 2010 and it is a PaytmSdkUpiPaymentOptionItemConfig. isAvailable then checks that
 * stored config, so it returns false until init has accepted one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;

import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaytmSdkUpiData;
import com.lormevan.consumer.payament.v2.models.PaytmSdkUpiPaymentOptionData;
import com.lormevan.consumer.payament.v2.models.PaytmSdkUpiPaymentOptionItemConfig;

public final class PaytmUpiOptionHandler implements PaymentOptionValidator {
    public PaytmSdkUpiPaymentOptionItemConfig upiOption;

    @Override
    public void init(final PaymentOptionItemConfig paymentOptionItemConfig, final Context context) {
        Intrinsics.checkNotNullParameter(paymentOptionItemConfig, "initData");
        // A config that fails either check is ignored and leaves any previously stored option in
        // place.
        if (paymentOptionItemConfig.getTypeInt() == 2010 && paymentOptionItemConfig instanceof PaytmSdkUpiPaymentOptionItemConfig) {
            upiOption = (PaytmSdkUpiPaymentOptionItemConfig) paymentOptionItemConfig;
        }
    }

    // valid only when the Paytm SDK data and the mode are all filled in
    @Override
    public boolean isAvailable() {
        final PaytmSdkUpiPaymentOptionItemConfig upiOption = this.upiOption;
        if (upiOption == null || upiOption.getData() == null) {
            return false;
        }
        final PaytmSdkUpiPaymentOptionData data = upiOption.getData();
        final PaytmSdkUpiData paytmSdkData = data.getPaytmSdkData();
        if (paytmSdkData == null) {
            return false;
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing value and an empty one both
        // make the option unavailable; the && chain stops at the first gap.
        return !TextUtils.isEmpty(paytmSdkData.getVpa())
                && !TextUtils.isEmpty(paytmSdkData.getBankAccountString())
                && !TextUtils.isEmpty(paytmSdkData.getMerchantAccountString())
                && !TextUtils.isEmpty(paytmSdkData.getPaymentFlow())
                && !TextUtils.isEmpty(data.getMode());
    }
}
