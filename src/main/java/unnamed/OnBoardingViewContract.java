package unnamed;

import com.lormevan.consumer.social_login.models.SignUpRequestVM;
import com.lormevan.consumer.social_login.models.UserDetailFields;

/**
 * The sign-up screen as its presenter reads and updates it: the form's values and validity, the
 * referral code, and what is shown.
 */
public interface OnBoardingViewContract {

    void hideProgress();

    String getInputValueAt(int position);

    String getReferralCode();

    boolean isReferralCodeValid();

    String getEnteredCode();

    boolean areAllFieldsValid();

    void notifyFieldChanged(int position, UserDetailFields fieldValue);

    void fillSignUpRequest(SignUpRequestVM request);

    void setCtaVisible(boolean isVisible);

    void setHeaderVisible(boolean isVisible);
}
