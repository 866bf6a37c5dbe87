package unnamed;

import com.lormevan.consumer.social_login.models.SignUpRequestVM;
import com.lormevan.consumer.social_login.models.UserDetailFields;

/**
 * The sign-up (onboarding) screen as its presenter sees it: the form fields, the loader and the
 * session and source the sign-up is tracked under.
 */
public interface OnBoardingView {

    void setCanSkipSignUp(boolean canSkip);

    void setLoading(boolean loading);

    void dismissLoader();

    String getFieldValue(int index);

    void updateField(int index, UserDetailFields field);

    void populateSignUp(SignUpRequestVM request);

    String getReferralCode();

    String getSourceName();

    String getSessionId();

    Boolean isCorporateMode();

    boolean isOnboardingEnabled();
}
