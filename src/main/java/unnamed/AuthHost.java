package unnamed;

import com.lormevan.consumer.social_login.LinkingFragmentInitModel;
import com.lormevan.consumer.social_login.PhoneOtpFragmentInitConfig;
import com.lormevan.consumer.social_login.PrimaryAuthOptionInitConfig;
import com.lormevan.consumer.social_login.models.OnBoardingData;

/**
 * The auth activity as its presenter and fragments see it: it shows each auth screen and hands out
 * the fragment host and tracker. Older callers use other names for the same screens; those hand on
 * to the activity's own methods.
 */
public interface AuthHost {

    AuthActivityPresenter getEventTracker();

    void showLinkingScreen(LinkingFragmentInitModel linkAccountInitModel);

    void showOnBoarding(OnBoardingData onBoardingData, String mode, String themeId, String source,
            String authSource, int savedPosition);

    void showWechatLoginError();

    void showPrimaryAuthOptions(PrimaryAuthOptionInitConfig primaryInitConfig);

    void showPhoneOtpLogin(PhoneOtpFragmentInitConfig phoneOtpFragmentInitConfig);

    void handleAuthRequest(String tag, OAuthRequest oAuthRequest);

    AuthFragmentHost getFragmentHost();

    void onOtherOptionsClicked();

    boolean isTransitionEnabled();

    String getSource();

    void onBackPressed();

    default void showLanding(PrimaryAuthOptionInitConfig landingConfig) {
        showPrimaryAuthOptions(landingConfig);
    }

    default void showPhoneOtp(PhoneOtpFragmentInitConfig config) {
        showPhoneOtpLogin(config);
    }

    default void showLinking(LinkingFragmentInitModel linkAccountInitModel) {
        showLinkingScreen(linkAccountInitModel);
    }

    default void showAuthError() {
        showWechatLoginError();
    }

    default String getScreenName() {
        return getSource();
    }

    default AuthFragmentHost getAuthFragmentHost() {
        return getFragmentHost();
    }

    /** The host's login router; a host without one returns null and callers skip the action. */
    default AuthRouter getLoginRouter() {
        return null;
    }
}
