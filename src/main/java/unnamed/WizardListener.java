package unnamed;

import com.lormevan.consumer.api.model.Hotel;

/**
 * Taps and page changes from the membership wizard's cards: partner hotels, the see-all link, and
 * the referral and coupon fields of the payment card. A listener overrides the ones it handles.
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

    default void onReferralApplied(String referralCode) {
    }

    default void onCouponEntered(String coupon) {
    }

    default void onCouponCleared() {
    }

    default void onCouponEditorOpened() {
    }
}
