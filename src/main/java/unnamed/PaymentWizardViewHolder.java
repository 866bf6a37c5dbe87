package unnamed;

import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.payament.v2.view.PaymentWizardCard;
import com.lormevan.consumer.payament.viewmodel.WizardCardItemConfig;

/**
 * The payment page's membership card (widget 1003): the plan's amounts, and its promo field, whose
 * code goes to the page's coupon host.
 */
public final class PaymentWizardViewHolder extends PaymentPageViewHolder implements WizardListener {

    public final PaymentWizardCard card;
    public final OptionSelectionListener callback;
    public boolean listenerSet;

    public PaymentWizardViewHolder(View itemView, OptionSelectionListener callback) {
        super(itemView);
        this.callback = callback;
        card = itemView.findViewById(R.id.wizard_card_layout);
    }

    @Override
    public void bindItem(PaymentPageItemConfig itemConfig) {
        card.setData((WizardCardItemConfig) itemConfig);
        // Set once, after the first data: setting it applies the plan's referral code, which
        // updates the card again.
        if (!listenerSet) {
            listenerSet = true;
            card.setListener(this);
        }
    }

    @Override
    public void bindItemWithPayloads(PaymentPageItemConfig itemConfig, Object payloads) {
        bindItem(itemConfig);
    }

    @Override
    public void onReferralApplied(String referralCode) {
        if (callback != null) {
            callback.onApplyCoupon(referralCode);
        }
    }

    @Override
    public void onCouponEntered(String coupon) {
        if (callback != null) {
            callback.onCouponCodeEntered(coupon);
        }
    }

    @Override
    public void onCouponCleared() {
        if (callback != null) {
            callback.onRemoveCoupon();
        }
    }
}
