/*
 * Holds a payment page response, a page title and a toolbar-icon flag, with value-based equals,
 * hashCode and toString over all three fields.
 */
package unnamed;

import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentFragmentViewConfig {

    /**
     * The response and title fields are reassignable, and both feed equals and hashCode, so
     * changing them alters equality and hash for an existing instance.
     */
    public PaymentPageResponse paymentPageResponse;

    public String paymentPageTitle;

    public final boolean shouldShowToolbarIcon;

    public PaymentFragmentViewConfig(PaymentPageResponse paymentPageResponse, String paymentPageTitle, boolean shouldShowToolbarIcon) {
        this.paymentPageResponse = paymentPageResponse;
        this.paymentPageTitle = paymentPageTitle;
        this.shouldShowToolbarIcon = shouldShowToolbarIcon;
    }

    public final PaymentPageResponse getPaymentPageResponse() {
        return this.paymentPageResponse;
    }

    public final String getPaymentPageTitle() {
        return this.paymentPageTitle;
    }

    public final boolean getShouldShowToolbarIcon() {
        return this.shouldShowToolbarIcon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentFragmentViewConfig)) {
            return false;
        } else {
            PaymentFragmentViewConfig config = (PaymentFragmentViewConfig)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
            if (!Intrinsics.areEqual(this.paymentPageResponse, config.paymentPageResponse)) {
                return false;
            } else if (!Intrinsics.areEqual(this.paymentPageTitle, config.paymentPageTitle)) {
                return false;
            } else {
                return this.shouldShowToolbarIcon == config.shouldShowToolbarIcon;
            }
        }
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0 and the flag as 1 or 0, combined with multiplier 31; for a null
        // response, null title and true flag the result is (0*31+0)*31+1 = 1.
        int responseHash = this.paymentPageResponse == null ? 0 : this.paymentPageResponse.hashCode();
        int titleHash = this.paymentPageTitle == null ? 0 : this.paymentPageTitle.hashCode();

        return (responseHash * 31 + titleHash) * 31 + (this.shouldShowToolbarIcon ? 1 : 0);
    }

    @Override
    public String toString() {
        PaymentPageResponse response = this.paymentPageResponse;
        String title = this.paymentPageTitle;
        boolean showToolbarIcon = this.shouldShowToolbarIcon;
        // Null fields print as the word null through string concatenation.
        return ("PaymentFragmentViewConfig(paymentPageResponse=" + response + ", paymentPageTitle=" + title + ", shouldShowToolbarIcon=") + showToolbarIcon + ")";
    }
}
