package unnamed;

import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;

/**
 * What the payment page shows at a time: its title, whether the toolbar shows its trust icon, and
 * the page response with the payment option widgets.
 */
public class PaymentPageState {
    private final String paymentPageTitle;
    private final Boolean shouldShowToolbarIcon;
    private final PaymentPageResponse paymentPageResponse;

    public PaymentPageState(String paymentPageTitle, Boolean shouldShowToolbarIcon, PaymentPageResponse paymentPageResponse) {
        this.paymentPageTitle = paymentPageTitle;
        this.shouldShowToolbarIcon = shouldShowToolbarIcon;
        this.paymentPageResponse = paymentPageResponse;
    }

    public String getPaymentPageTitle() {
        return paymentPageTitle;
    }

    public Boolean getShouldShowToolbarIcon() {
        return shouldShowToolbarIcon;
    }

    public PaymentPageResponse getPaymentPageResponse() {
        return paymentPageResponse;
    }
}
