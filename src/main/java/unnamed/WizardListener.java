package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

/**
 * Taps and page changes from the membership wizard's cards: partner hotels, the see-all link, the
 * invite-friends share, the FAQ rows and their see-all link, and the referral and coupon fields
 * of the payment card. A listener
 * overrides the ones it handles.
 */
public interface WizardListener {
    default void onHotelClicked(Hotel hotel, int position) {
    }

    default void onHotelDetailsOpened(Hotel hotel) {
    }

    default void onSeeAllClicked() {
    }

    default void onWizardPageChanged(int position) {
    }

    default void onReferralShared(WizardReferralShareModel model) {
    }

    default void onReferralApplied(String referralCode) {
    }

    default void onCouponEntered(String coupon) {
    }

    default void onCouponCleared() {
    }

    default void onCouponEditorOpened() {
    }

    default void onFaqClicked(FaqVm faq) {
    }

    /** The FAQ section's see-all link: the full FAQ list is asked for. */
    default void onPlanLoaded() {
    }

    default void onTutorialPlayClicked() {
    }
}
