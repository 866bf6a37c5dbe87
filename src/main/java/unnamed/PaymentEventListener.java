package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PaymentError;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;

/**
 * The payment page's events, as the page reports them to its analytics. A listener that tracks
 * only some of them leaves the others as they are.
 */
public interface PaymentEventListener {

    default void onPaymentResult(boolean status, Order order, String modeName, boolean isPaymentRetry,
                                 String paymentTxnId, PaymentError paymentError) {
    }

    default void onWalletLinkInitiated(String walletName) {
    }

    default void onRetryOptionViewed(String message) {
    }

    default void onPaymentStarted(String paymentMethod) {
    }

    default void onWalletLinkViewed(String walletName) {
    }

    default void onExitIntentViewed() {
    }

    default void onWalletPhoneNumberClicked(String walletName) {
    }

    default void onWalletPhoneNumberViewed(String walletName) {
    }

    default void onRetryClicked(String message) {
    }

    default void onPageOpened(PaymentPageResponse paymentPageResponse) {
    }

    default void onPaymentModeSelected(PaymentOptionItemConfig paymentMethodConfig) {
    }

    default void onGooglePayResult(int requestCode, int resultCode) {
    }

    default void onRetryOptionCtaClicked(String message) {
    }

    default void onInviteFriendsClicked() {
    }

    default void onPageLoadStarted() {
    }

    default void onApiStageEnded() {
    }

    default void onPageLoadEnded() {
    }

    default void onExitIntentOptionSelected(String optionSelected) {
    }

    default void onCvvSheetOpened() {
    }

    default void onPaymentInterrupted(String error, Boolean isResponseNull, String gatewayUrl) {
    }

    default GaDimensionMap copyAnalyticsParams() {
        return new GaDimensionMap();
    }

    default void onCvvPayNowClicked() {
    }

    /** The payment page came back empty or failed to load. */
    default void onPaymentPageError() {
    }
}
