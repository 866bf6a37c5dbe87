package unnamed;

import com.lormevan.consumer.payament.viewmodel.PaymentVerificationMetaData;

/**
 * What the payment verification (waiting) screen needs: the verification policy, how often and how
 * many times to poll, and the texts and image it shows.
 */
public interface PaymentVerificationInitDataProvider {

    PaymentVerificationMetaData getPaymentVerificationMetadata();

    int getRetryAttempts();

    int getRetryIntervalSeconds();

    String getPayableAmount();

    String getPayableAmountTitle();

    String getScreenTitle();

    String getImageUrl();

    String getPaymentInstructions();
}
