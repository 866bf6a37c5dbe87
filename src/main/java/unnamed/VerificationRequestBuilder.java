package unnamed;

import com.lormevan.consumer.social_login.models.DefaultDeviceInfo;
import com.lormevan.consumer.social_login.models.LinkingRequestVm;
import com.lormevan.consumer.social_login.models.VerificationRequestData;

/**
 * Builds the account-link verification request from the linking screen's request: the email flow
 * sends its verification token, the phone flow also the OTP the user entered.
 */
public final class VerificationRequestBuilder {

    private final LinkingRequestVm request;

    public VerificationRequestBuilder(LinkingRequestVm request) {
        this.request = request;
    }

    public VerificationRequestData buildEmailRequest() {
        return build(null);
    }

    public VerificationRequestData buildPhoneRequest() {
        return build(request.getOtp());
    }

    private VerificationRequestData build(String otp) {
        return new VerificationRequestData(request.getUserId(), request.getMode(), "Consumer_Guest",
                request.getPhoneVerificationToken(), request.getOauthToken(), null, null, request.getCountryIsoCode(),
                null, request.getAuthMode(), request.getRedirectionUri(), request.getEmailVerificationToken(), otp,
                request.getFbAccessToken(), new DefaultDeviceInfo());
    }
}
