package unnamed;

import com.lormevan.consumer.social_login.models.UserDetailFields;

import java.util.List;

/**
 * Presenter of the sign-up (onboarding) screen: the screen's lifecycle and taps, and the results of
 * the email and phone verifications it starts.
 */
public interface OnBoardingContract {

    void start();

    void onViewResumed();

    void onBackPressed();

    void onCloseClicked();

    void dismissLoader();

    void setCaptchaShown(boolean shown);

    void setCurrentStep(int step);

    void onAnalyticsEnabled(Boolean enabled);

    List<UserDetailFields> getUserDetailFields();

    String getSessionTrackingId();

    void prepareSignUp();

    void onEmailVerifyRequested(String email);

    void onPhoneVerifyRequested(String countryCode, String phoneNumber);

    void onPhoneVerificationResult(String phoneNumber, String countryCode, int id, Boolean verified);

    void onLoginFailed(String message, boolean isNewUser);
}
