package unnamed;

import com.lormevan.consumer.social_login.models.DefaultDeviceInfo;
import com.lormevan.consumer.social_login.models.SignUpRequestData;
import com.lormevan.consumer.social_login.models.SignUpRequestVM;
import com.lormevan.consumer.social_login.models.VerificationRequestData;

/**
 * Builds the onboarding screen's requests from what the user entered: the verification of an
 * existing user and the sign-up of a new one, both under the login mode.
 */
public final class SignUpRequestBuilder {

    private final String loginType;
    private final String userId;
    private final SignUpRequestVM state;

    public SignUpRequestBuilder(String loginType, String userId, SignUpRequestVM state) {
        this.loginType = loginType;
        this.userId = userId;
        this.state = state;
    }

    public VerificationRequestData buildVerificationRequest() {
        return new VerificationRequestData(userId, loginType, "Consumer_Guest", state.getPhoneVerificationToken(),
                state.getOauthToken(), state.getPhone(), state.getCountryCode(), state.getCountryIsoCode(),
                state.getEmail(), state.getAuthMode(), state.getRedirectionUri(), state.getEmailVerificationToken(),
                state.getOtp(), state.getFbAccessToken(), new DefaultDeviceInfo());
    }

    /** The code entered on the form is sent; the given (stored) code only when the form has none. */
    public SignUpRequestData buildSignUpRequest(String referralCode) {
        String webToken = UserPrefs.getDeviceWebToken();
        String formCode = state.getReferralCode();
        return new SignUpRequestData(loginType, "Consumer_Guest", state.getPhoneVerificationToken(),
                state.getEmailVerificationToken(), state.getWeChatVerificationToken(), state.getPhone(),
                state.getCountryCode(), state.getCountryIsoCode(), state.getPhoneCountryIsoCode(), state.getEmail(),
                state.getFirstName(), state.getLastName(), state.getGdprConsent(),
                StringUtils4.isEmpty(formCode) ? referralCode : formCode,
                StringUtils4.isEmpty(webToken) ? null : webToken, new DefaultDeviceInfo());
    }
}
