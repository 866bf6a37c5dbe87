/*
 * Picks the view model for a payment verification screen from up to three payment responses and an
 * optional remote config. The last non-null response wins, and its verification model decides
 * between a waiting view model and a loading one. With no response or no verification model, a
 * loading view model with three retry attempts is returned. Retry counts and intervals from the
 * config are zero when absent.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.PaymentVerificationModel;
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationMetaData;
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationViewLoadingVm;
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationViewWaitingVm;

public final class PaymentVerificationProvider implements VerificationViewModelProvider {
    public final PaymentVerificationMetaData metaData;
    public final PaymentResponseModel primaryResponse;
    public final PaymentResponseModel secondaryResponse;
    public final PaymentResponseModel tertiaryResponse;
    public final double amount;
    public final JsonObject remoteConfig;

    public PaymentVerificationProvider(PaymentVerificationMetaData metaData,
                                       PaymentResponseModel primaryResponse,
                                       PaymentResponseModel secondaryResponse,
                                       PaymentResponseModel tertiaryResponse,
                                       double amount, JsonObject remoteConfig) {
        Intrinsics.checkNotNullParameter(metaData, "paymentVerificationMetaData");
        this.metaData = metaData;
        this.primaryResponse = primaryResponse;
        this.secondaryResponse = secondaryResponse;
        this.tertiaryResponse = tertiaryResponse;
        this.amount = amount;
        this.remoteConfig = remoteConfig;
    }


    @Override
    public PriorityProvider get() {
        // Later fields override earlier ones: with primary and tertiary set and secondary null,
        // the tertiary response is used.
        PaymentResponseModel latestResponse = null;
        if (primaryResponse != null) {
            latestResponse = primaryResponse;
        }

        if (secondaryResponse != null) {
            latestResponse = secondaryResponse;
        }

        if (tertiaryResponse != null) {
            latestResponse = tertiaryResponse;
        }

        PriorityProvider priorityProvider = null;
        // A missing config or key gives 0; a present value is read with Gson's getAsInt, which
        // throws for a non-numeric value.
        JsonElement retryAttemptsConfig = remoteConfig != null ? remoteConfig.get("verification_retry_attempts") : null;
        int configGatewayRetryAttempts = retryAttemptsConfig != null ? retryAttemptsConfig.getAsInt() : 0;
        JsonElement retryIntervalConfig = remoteConfig != null ? remoteConfig.get("verification_retry_interval") : null;
        int configRetryInterval = retryIntervalConfig != null ? retryIntervalConfig.getAsInt() : 0;
        // Fallback retry count, used when the model gives none and for the default loading view
        // model.
        int gatewayRetryAttempts = 3;

        if (latestResponse != null) {
            PaymentVerificationModel verificationModel = latestResponse.paymentVerificationModel;
            if (verificationModel != null) {
                int resultType = verificationModel.getType();
                int ofRetryAttempts = verificationModel.getRetryAttempts() != null ? verificationModel.getRetryAttempts() : gatewayRetryAttempts;
                // Type 100001 builds the waiting view model from the amount as text, the pay
                // label, the provider logo, the instructions, the model's interval and the
                // attempts. Any other type builds a loading view model from the attempts and the
                // two config values.
                priorityProvider = resultType == 100001 ?
                        new PaymentVerificationViewWaitingVm(String.valueOf(amount), ResourceUtils.getString(R.string.pay_now_small), verificationModel.getPaymentProviderLogoUrl(), verificationModel.getInstructions(), verificationModel.getRetryIntervalSeconds(), ofRetryAttempts, verificationModel.getScreenTitle(), metaData) :
                        new PaymentVerificationViewLoadingVm(ofRetryAttempts, metaData, configGatewayRetryAttempts, configRetryInterval);
            }
        }

        // priorityProvider is null only when there was no response or the chosen response had no
        // verification model.
        return priorityProvider == null ? new PaymentVerificationViewLoadingVm(gatewayRetryAttempts, metaData, configGatewayRetryAttempts, configRetryInterval) : priorityProvider;
    }
}
