/*
 * Turns payment option data into a PaymentParamsConfig for generic, net banking, Razor UPI and
 * Paytm SDK UPI payments. It returns null when the input carries nothing usable. Each builder
 * places its own data object in a different constructor slot, leaves the others null and passes a
 * fixed integer code of its own.
 */
package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.payament.v2.models.AppIdData;
import com.lormevan.consumer.payament.v2.models.GenericPaymentData;
import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionData;
import com.lormevan.consumer.payament.v2.models.NetBankingData;
import com.lormevan.consumer.payament.v2.models.PaymentParamsConfig;
import com.lormevan.consumer.payament.v2.models.PaytmSdkUpiPaymentOptionData;
import com.lormevan.consumer.payament.v2.models.PaytmUpiData;
import com.lormevan.consumer.payament.v2.models.UpiRazorMetaData;

public final class PaymentParamsFactory {

    /**
     * configData must be non-null. Only the first entry of the app id list is read.
     */
    public final PaymentParamsConfig createGenericConfig(GenericPaymentOptionData configData) {
        boolean isEmpty = StringUtils4.isNullOrEmpty(configData.getUserPaymentNumber());
        boolean isEmptyVersion = configData.getModeAppVersionCode() == null;
        boolean isEmptyCountryCode = StringUtils4.isNullOrEmpty(configData.getUserPaymentCountryCode());
        AppIdData appData =
                configData.getAppIds() == null ? null : CollectionUtils3.getItemAt(configData.getAppIds(), 0);
        boolean isNullPackageName =
                appData == null || TextUtils.isEmpty(appData.getPackageName());
        boolean isOfflineMethod = BooleanUtils.orFalse(configData.isOfflineMethod());
        // Returns null only when every field is absent. For example: no number, no version, no
        // country code, no package name, and an offline flag that is null or false. If any one is
        // present, such as offline set to true, a config is still built with the rest null.
        if (isEmpty && isEmptyVersion && isEmptyCountryCode && isNullPackageName && !isOfflineMethod) {
            return null;
        } else {

            Long livePayVersionCode = configData.getModeAppVersionCode();
            String userPaymentNumber = configData.getUserPaymentNumber();
            String userPaymentCountryCode = configData.getUserPaymentCountryCode();
            // Repeats the lookup above rather than reusing appData. An empty package name passes
            // through here, even though the check above counts it as absent.
            String packageName = configData.getAppIds() == null ? null :
                    CollectionUtils3.getItemAt(configData.getAppIds(), 0) == null ? null :
                            CollectionUtils3.getItemAt(configData.getAppIds(), 0).getPackageName();
            Boolean isOfflineModeVal = BooleanUtils.orFalse(configData.isOfflineMethod());
            GenericPaymentData genericPaymentData =
                    new GenericPaymentData(livePayVersionCode, userPaymentNumber,
                            userPaymentCountryCode, packageName, isOfflineModeVal);
            return new PaymentParamsConfig(genericPaymentData, null, null,
                    null, null, 30, null);
        }
    }

    public final PaymentParamsConfig createNetBankingConfig(Boolean useDortarix) {
        // A null flag counts as false and yields null. Only true builds a config.
        return BooleanUtils.orFalse(useDortarix)
                ? new PaymentParamsConfig(null, null, null, null,
                new NetBankingData(useDortarix), 15, null)
                : null;
    }

    public final PaymentParamsConfig createUpiRazorConfig(String paymentId) {
        return StringUtils4.isNullOrEmpty(paymentId) ? null : new PaymentParamsConfig(null, null,
                new UpiRazorMetaData(paymentId), null, null, 27, null);
    }

    public final PaymentParamsConfig createPaytmUpiConfig(PaytmSdkUpiPaymentOptionData configData) {
        // Needs a non-null Paytm SDK data object with a non-empty VPA, payment flow, bank account
        // string and merchant account string, or it returns null. The constructor takes these as
        // VPA, merchant account, flow, bank account, which is not the check order.
        return TextUtils.isEmpty(configData.getPaytmSdkData() == null ? null : configData.getPaytmSdkData().getVpa()) || TextUtils.isEmpty(configData.getPaytmSdkData() == null ? null : configData.getPaytmSdkData().getPaymentFlow()) || TextUtils.isEmpty(configData.getPaytmSdkData() == null ? null : configData.getPaytmSdkData().getBankAccountString()) || TextUtils.isEmpty(configData.getPaytmSdkData() == null ? null : configData.getPaytmSdkData() .getMerchantAccountString()) ? null : new PaymentParamsConfig(null, new PaytmUpiData(configData.getPaytmSdkData() == null ? null : configData.getPaytmSdkData().getVpa(), configData.getPaytmSdkData() == null ? null : configData.getPaytmSdkData().getMerchantAccountString(), configData.getPaytmSdkData() == null ? null : configData.getPaytmSdkData().getPaymentFlow(), configData.getPaytmSdkData() == null ? null : configData.getPaytmSdkData().getBankAccountString()), null, null, null, 29, null);
    }

}
