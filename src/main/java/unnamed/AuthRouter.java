package unnamed;

import com.lormevan.consumer.core.api.model.User;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueProfile;

/**
 * Where the auth options screen sends each chosen login: phone, Truecaller, Facebook, WeChat or a
 * social login through a redirect.
 */
public interface AuthRouter {

    void onPhoneSubmitted(User user, String countryCode, long submitTime);

    void onTruecallerProfile(TrueProfile trueProfile, String mode);

    void loginWithFacebook();

    void loginWithWeChat();

    void handleSocialAuth(String mode, String redirectionUrl);

    void loginWithTruecaller(TrueClient trueClient);

    void showPhoneInput(boolean addToBackStack, String countryCode, String phone);

    /** The user skipped login on the given screen, from the given source. */
    void onSkipClicked(String screenName, String source);

    /**
     * Static helpers that fill in default arguments, since the interface methods themselves cannot
     * declare defaults.
     */
    final class DefaultImpls {
        /** Bit 2 of the mask marks the phone as omitted, so it defaults to null. */
        public static void showPhoneInput$default(AuthRouter router, boolean addToBackStack, String countryCode,
                String phone, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPhoneInput");
            }
            if ((mask & 4) != 0) {
                phone = null;
            }
            router.showPhoneInput(addToBackStack, countryCode, phone);
        }
    }
}
