/*
 * Supplies the data behind the login screens: onboarding pages, which login options may be shown,
 * a phone-number option, and User objects built from sign-in or verification responses. The outer
 * class holds three fallback messages and images. The helper exposed as Companion reads them and
 * indexes them modulo the fallback count.
 */
package unnamed;

import com.truecaller.android.sdk.TrueClient;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.auth.model.ChatAppLoginOption;
import com.lormevan.consumer.auth.model.PhoneNumberLoginOption;
import com.lormevan.consumer.auth.model.TrueCallerLoginOption;
import com.lormevan.consumer.core.api.model.LoginScreenData;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.auth.model.LoginOption;
import com.lormevan.consumer.core.auth.model.LoginOptionModel;
import com.lormevan.consumer.social_login.models.SignInData;
import com.lormevan.consumer.social_login.models.UserDetails;
import com.lormevan.consumer.social_login.models.VerificationApiResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoginFallbacks {

    public static final LoginOptionHelper Companion = new LoginOptionHelper(null);
    /**
     * Must not exceed the length of fallbackImages or fallbackMessages, because getLoginScreens
     * indexes both below this count.
     */
    public static final int fallbackCount = 3;
    public static final int[] fallbackImages = new int[]{
            R.drawable.login_fallback_1,
            R.drawable.login_fallback_2,
            R.drawable.login_fallback_3
    };

    /**
     * Read from resources when the class initializes; the array needs at least fallbackCount
     * entries.
     */
    public static final String[] fallbackMessages = ResourceUtils.getStringArray(R.array.login_fallback_msgs);

    public static final int getFallbackCount() {
        return fallbackCount;
    }

    public static final String[] getFallbackMessages() {
        return fallbackMessages;
    }

    public static final int[] getFallbackImages() {
        return fallbackImages;
    }

    public static final class LoginOptionHelper {

        public LoginOptionHelper() {
        }

        /**
         * The marker argument is ignored; Companion is built with null.
         */
        public LoginOptionHelper(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final boolean canShowOption(LoginOption option, BaseActivity baseActivity) {
            if (option instanceof TrueCallerLoginOption) {
                // Builds a new TrueClient on every check, and shows the option only when that
                // client reports it is usable.
                return new TrueClient(baseActivity, null).isUsable();
            }

            // A chat-app option is shown only when its package resolves to app info. Every other
            // option type is always shown.
            return !(option instanceof ChatAppLoginOption) || getChatAppInfo((ChatAppLoginOption) option) != null;
        }

        public final AppInfo getChatAppInfo(ChatAppLoginOption chatAppLoginOption) {
            // A missing package name yields null, which hides the option in canShowOption.
            if (StringUtils4.isNullOrEmpty(chatAppLoginOption.getAppPackageName())) {
                return null;
            }
            return AppUtils2.getAppInfo(chatAppLoginOption.getAppPackageName());
        }

        public final List<LoginScreenData> getLoginScreens() {
            // Sources are tried in order: A/B config first, then the cache, then locally built
            // fallback screens.
            List<LoginScreenData> onBoardingData = AbConfigManager.getInstance().getOnBoardingData();
            if (onBoardingData == null) {
                onBoardingData = CacheManager.getInstance().getOnBoardingData();
            }
            List<LoginScreenData> onBoardingScreens;
            if (onBoardingData == null) {
                onBoardingScreens = new ArrayList<>();
                // Builds fallbackCount blank screens titled from the messages, so i = 0, 1, 2 take
                // messages 0, 1, 2.
                int length = getFallbackCount();

                for (int i = 0; i < length; ++i) {
                    onBoardingScreens.add(new LoginScreenData());
                    onBoardingScreens.get(i).setTitle(getFallbackMessages()[i % getFallbackCount()]);
                }
            } else {
                onBoardingScreens = onBoardingData;
                // Sorted in place by LoginScreenData's natural order, so the list object taken
                // from the source is reordered.
                Collections.sort(onBoardingScreens);
            }

            int size = onBoardingScreens.size();

            for (int i = 0; i < size; ++i) {
                // Every screen, from a server or fallback, gets a placeholder that cycles through
                // the three images; five screens get images 1, 2, 3, 1, 2.
                onBoardingScreens.get(i).setPlaceHolderImage(getFallbackImages()[i % getFallbackCount()]);
            }

            return onBoardingScreens;
        }

        public final LoginOptionModel buildPhoneLoginOptionModel() {
            String appMenuUrl = AppUtils2.getSelectedCountryCode(true);

            // The selected country code is passed through AuthUrlParser to prefill the only phone
            // option.
            String phoneLoginUrl = new AuthUrlParser().getCountryCode2(appMenuUrl);

            PhoneNumberLoginOption[] loginOptions = new PhoneNumberLoginOption[]{
                    new PhoneNumberLoginOption(phoneLoginUrl, ResourceUtils.getString(R.string.hint_enter_number), null)
            };

            // Wraps that single option in a one-element list; the other arguments are fixed
            // values.
            return new LoginOptionModel(null, false, null, EmptyLists.listOf(loginOptions), false, null, true, false);
        }

        public final User toUser(SignInData data) {
            User user = new User();
            user.countryCode = data.getCountryCode();
            user.countryIsoCode = data.getCountryIsoCode();
            user.email = data.getEmail();
            user.firstName = data.getFirstName();
            user.lastName = data.getLastName();
            user.accessToken = data.getLoginToken();
            user.phone = data.getPhone();
            // Null verified flags become false.
            user.emailVerified = BooleanUtils.isTrue(data.getEmailVerified());
            user.phoneVerified = BooleanUtils.isTrue(data.getPhoneVerified());

            String id = data.getUserId();
            // A null id keeps User's default. A non-numeric id throws NumberFormatException out of
            // this method.
            if (id != null) {
                user.id = Long.parseLong(id);
            }

            user.corporateUser = data.getCorporateUser();
            // A null opt-in becomes false.
            user.setPersonalizeRecommendationSettings(BooleanUtils.orFalse(data.getPersonalizedOptIn()));
            return user;
        }

        public final User toUserFromVerification(VerificationApiResponse response) {
            UserDetails userDetails = response.getUserDetails();
            User user = new User();
            // Missing user details leave every profile field null.
            user.countryCode = userDetails == null ? null : userDetails.getCountryCode();
            user.countryIsoCode = userDetails == null ? null : userDetails.getCountryIsoCode();
            user.email = userDetails == null ? null : userDetails.getEmail();
            user.firstName = userDetails == null ? null : userDetails.getFirstName();
            user.lastName = userDetails == null ? null : userDetails.getLastName();
            // The token comes from the response itself, so it is set even when user details are
            // missing.
            user.accessToken = response.getLoginToken();
            user.phone = userDetails == null ? null : userDetails.getPhone();
            user.emailVerified = BooleanUtils.isTrue(userDetails == null ? null : userDetails.getEmailVerified());
            user.phoneVerified = BooleanUtils.isTrue(userDetails != null ? userDetails.getPhoneVerified() : null);
            if (userDetails != null) {
                String id = userDetails.getUserId();
                if (id != null) {
                    user.id = Long.parseLong(id);
                }
            }

            return user;
        }

    }

}
