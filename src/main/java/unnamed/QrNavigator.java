package unnamed;

import com.lormevan.consumer.api.model.SignupReferralResponse;

/**
 * Leaves the referral code reader: with an accepted code, or shows why a code failed.
 */
public interface QrNavigator {

    void showError(String message);

    void showSuccess(SignupReferralResponse referralResponse, boolean fromQr);
}
