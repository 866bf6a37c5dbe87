package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.social_login.OnBoardingFragmentInitConfig;
import com.lormevan.consumer.social_login.SecondaryAuthOptionInitConfig;
import com.lormevan.consumer.social_login.models.OnBoardingData;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueProfile;

/**
 * The auth activity's presenter: logins by phone, Truecaller, Facebook, WeChat and redirects, and
 * the screens they lead to. The activity calls some of them by older names, and the auth options
 * screen routes each chosen login to it as its AuthRouter; those hand on to the presenter's own.
 */
public interface AuthActivityPresenter extends AuthFragmentHost, AuthRouter {

    void start();

    void stop();

    void setTrueClient(TrueClient trueClient);

    TrueClient getTrueClient();

    boolean isTrueClientAvailable();

    void openLanding();

    void onDeepLink(Uri uri);

    void onFacebookLoginSelected();

    void onWeChatLoginSelected();

    void showPhoneVerification(User user, String screenName, long startTime);

    void showLoginOtp(boolean createAccount, String screenName, User user);

    void observeAuthCode();

    void onTrueProfileReceived(TrueProfile trueProfile, String mode);

    void verifyUserPhone(User user);

    void addPendingLink(String tag, OAuthRequest request);

    void linkProfile(SocialLoginIntentData profileIntentData);

    void linkProfileIntent(SocialLoginIntentData profileIntentData);

    void onSourceSelected(String mode, String redirectionUrl);

    void onSourceRedirect(String source, String redirectSource);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRetry();

    void openChatApp(String source);

    void onPermissionResult(int[] grants);

    AuthPresenterConfig getSocialLoginListener();

    OnBoardingFragmentInitConfig buildOnBoardingConfig(OnBoardingData data, String mode, String emailVToken,
            String phoneVToken, String weChatToken);

    AuthNavigator getNavigator();

    SecondaryAuthOptionInitConfig buildOtherOptionsConfig(String source, boolean z);

    String getScreenName();

    /** Mode 3: the given user's phone (a guest's, from the booking flow) is verified by its code and signs in. */
    void openEmailAdd(User user);

    default AuthPresenterConfig getAuthConfig() {
        return getSocialLoginListener();
    }

    default void handleRedirectUri(Uri uri) {
        onDeepLink(uri);
    }

    default boolean isTruecallerEnabled() {
        return isTrueClientAvailable();
    }

    default void loadInitialScreen() {
        openLanding();
    }

    /**
     * Runs after each auth mode has shown its own screen; mode 1's start() opens the landing itself, so
     * opening it here would replace the other modes' screens.
     */
    default void onActivityCreated() {
    }

    default void onPermissionsResult(int[] grants) {
        onPermissionResult(grants);
    }

    default void handleAuthRequest(String tag, OAuthRequest request) {
        addPendingLink(tag, request);
    }

    default OnBoardingFragmentInitConfig createOnBoardingConfig(OnBoardingData data, String mode, String emailVToken,
            String phoneVToken, String weChatToken) {
        return buildOnBoardingConfig(data, mode, emailVToken, phoneVToken, weChatToken);
    }

    /** Shows the other login options, in the current screen's name. */
    default void onOtherOptionsClicked() {
        getNavigator().showSecondaryAuthOptions(buildOtherOptionsConfig(getScreenName(), false));
    }

    /** The options screen hands its own screen name in the country code's place. */
    @Override
    default void onPhoneSubmitted(User user, String countryCode, long submitTime) {
        showPhoneVerification(user, countryCode, submitTime);
    }

    @Override
    default void onTruecallerProfile(TrueProfile trueProfile, String mode) {
        onTrueProfileReceived(trueProfile, mode);
    }

    @Override
    default void loginWithFacebook() {
        onFacebookLoginSelected();
    }

    @Override
    default void loginWithWeChat() {
        onWeChatLoginSelected();
    }

    @Override
    default void handleSocialAuth(String mode, String redirectionUrl) {
        onSourceSelected(mode, redirectionUrl);
    }

    @Override
    default void loginWithTruecaller(TrueClient trueClient) {
        setTrueClient(trueClient);
    }

    /** The phone step of the phone-OTP screen, opened under the screen name handed as countryCode. */
    @Override
    default void showPhoneInput(boolean addToBackStack, String countryCode, String phone) {
        showLoginOtp(true, countryCode, null);
    }

    /** Skipping goes on with the user the server hands back, as after a redirect from that screen. */
    @Override
    default void onSkipClicked(String screenName, String source) {
        onSourceRedirect(screenName, source);
    }
}
