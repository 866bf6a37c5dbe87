/*
 * Sends the app's sign-in and profile-linking requests. loginAsGuest issues a GET to the anonymous
 * login URL. loginWithEmail, loginWithOtp and loginWithSignature each turn their request model
 * into a JSON string and pass it to authenticate, which POSTs it to one shared authenticate URL.
 * Every body builder ends with addCommonParams, which in turn calls addGuestDeviceInfo, so all
 * three bodies carry the same mode, country, masking, verification and device fields. Caller
 * listeners are wrapped in adapter classes that translate the request callbacks before forwarding,
 * and every request is handed to the inherited startRequest.
 */
package unnamed;

import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.social_login.models.AuthenticateApiResponse;
import com.lormevan.consumer.social_login.models.DefaultDeviceInfo;
import com.lormevan.consumer.social_login.models.ProfileVerificationRequest;
import com.lormevan.consumer.social_login.models.ProfileVerificationResponse;

public final class AuthInteractor extends Interactor {

    /**
     * Receives the outcome of authenticate through AuthListenerAdapter, which forwards the server
     * error model without its numeric code.
     */
    public interface AuthListener {
        void onError(ServerErrorModel serverErrorModel);

        void onSuccess(AuthenticateApiResponse authApiResponse);
    }

    /**
     * Receives the outcome of updateProfile through ProfileVerificationAdapter; only the error
     * model reaches onError.
     */
    public interface ProfileVerificationListener {
        void onSuccess(ProfileVerificationResponse verificationResponse);

        void onError(ServerErrorModel serverErrorModel);
    }

    /**
     * The fetched User goes to GuestLoginListener, which marks it as a guest before passing it on;
     * failures come back through the same listener as an error with code 0.
     */
    public final void loginAsGuest(OtpLoginInteractor.UserOtpListener userOtpListener) {
        Intrinsics.checkNotNullParameter(userOtpListener, "listener");
        startRequest(new RequestBuilder2<User>()
                .get(User.class)
                .headers(RequestHeaders.getBasicAuthHeaders())
                .url(ApiQueryBuilder.anonymousLoginQuery())
                .listener(new GuestLoginListener(userOtpListener))
                .tag(getRequestTag())
                .build());
    }

    public final void addGuestDeviceInfo(JsonObject jsonObject) {
        // Marks the body with the guest consumer role and attaches a newly built DefaultDeviceInfo
        // converted to JSON.
        jsonObject.add("devise_role", ConfigCopier.toJsonElement("Consumer_Guest"));
        DefaultDeviceInfo defaultDeviceInfo = new DefaultDeviceInfo();
        jsonObject.add("device_info", ConfigCopier.toJsonElement(defaultDeviceInfo));
    }

    public final void addCommonParams(JsonObject jsonObject, String mode, String countryIsoCode, boolean maskData, boolean checkVerified) {
        String countryIso = AppUtils2.getCountryIso(true);
        String phoneCountryIso = AppPreferences.getPhoneCountryIso();
        jsonObject.add("mode", ConfigCopier.toJsonElement(mode));
        jsonObject.add("country_iso_code", ConfigCopier.toJsonElement(countryIso));
        // phone_country_iso_code is written only when the stored phone country passes the
        // StringUtils4.isEmpty check, so a body can lack the key entirely rather than carry an
        // empty value.
        if (!StringUtils4.isEmpty(phoneCountryIso)) {
            jsonObject.add("phone_country_iso_code", ConfigCopier.toJsonElement(phoneCountryIso));
        }
        jsonObject.add("mask_data", ConfigCopier.toJsonElement(maskData));
        jsonObject.add("check_verified", ConfigCopier.toJsonElement(checkVerified));
        // Called last, so the device fields follow the common ones; every body built here carries
        // the guest role, whichever login method produced it.
        addGuestDeviceInfo(jsonObject);
    }

    public final void loginWithEmail(AuthenticateByEmailRequest authenticateByEmailRequest, AuthListener authListener) {
        Intrinsics.checkNotNullParameter(authenticateByEmailRequest, "emailRequestModel");
        Intrinsics.checkNotNullParameter(authListener, "listener");
        authenticate(buildEmailBody(authenticateByEmailRequest), authListener);
    }

    public final void loginWithOtp(OtpAuthenticateRequest otpAuthenticateRequest, AuthListener authListener) {
        Intrinsics.checkNotNullParameter(otpAuthenticateRequest, "otpRequestModel");
        Intrinsics.checkNotNullParameter(authListener, "listener");
        authenticate(buildOtpBody(otpAuthenticateRequest), authListener);
    }

    public final void loginWithSignature(TruecallerAuthRequest truecallerAuthRequest, AuthListener authListener) {
        Intrinsics.checkNotNullParameter(truecallerAuthRequest, "requestModel");
        Intrinsics.checkNotNullParameter(authListener, "listener");
        authenticate(buildSignatureBody(truecallerAuthRequest), authListener);
    }

    /**
     * Shared by all three login methods. The URL is checked for null before the request is built,
     * and responses reach the caller's listener through AuthListenerAdapter. Basic auth headers
     * and the interactor's request tag are set the same way as in loginAsGuest.
     */
    public final void authenticate(final String body, final AuthListener authListener) {
        String authenticateQuery = ApiQueryBuilder.authenticateQuery();
        Intrinsics.checkNotNullExpressionValue(authenticateQuery, "getAuthenticateUrl()");
        startRequest(new RequestBuilder2<AuthenticateApiResponse>()
                .post(AuthenticateApiResponse.class)
                .url(authenticateQuery)
                .body(body)
                .listener(new AuthListenerAdapter(authListener))
                .headers(RequestHeaders.getBasicAuthHeaders())
                .tag(getRequestTag())
                .build());
    }

    public final String buildEmailBody(AuthenticateByEmailRequest authenticateByEmailRequest) {
        JsonObject jsonObject = new JsonObject();
        CharSequence oauthToken = authenticateByEmailRequest.getOauthToken();
        // Each token is sent only when present and non-empty, so an email body may carry either
        // token, both, or neither; redirect_uri, by contrast, is always added.
        if (!(oauthToken == null || oauthToken.length() == 0)) {
            jsonObject.add("oauth_token", ConfigCopier.toJsonElement(authenticateByEmailRequest.getOauthToken()));
        }
        CharSequence accessToken = authenticateByEmailRequest.getAccessToken();
        if (!(accessToken == null || accessToken.length() == 0)) {
            jsonObject.add("access_token", ConfigCopier.toJsonElement(authenticateByEmailRequest.getAccessToken()));
        }
        jsonObject.add("redirect_uri", ConfigCopier.toJsonElement(authenticateByEmailRequest.getRedirectionUri()));
        // Mode, country and flag fields come from the shared helper, which also appends the device
        // info.
        addCommonParams(jsonObject, authenticateByEmailRequest.getMode(), authenticateByEmailRequest.getCountryIsoCode(), authenticateByEmailRequest.isMaskData(), authenticateByEmailRequest.isCheckVerified());
        String body = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(body, "body.toString()");
        return body;
    }

    public final String buildOtpBody(OtpAuthenticateRequest otpAuthenticateRequest) {
        JsonObject jsonObject = new JsonObject();
        // Unlike the email tokens, these four fields are added with no emptiness check.
        jsonObject.add("phone_verification_token", ConfigCopier.toJsonElement(otpAuthenticateRequest.getPhoneVerificationToken()));
        jsonObject.add("otp", ConfigCopier.toJsonElement(otpAuthenticateRequest.getOtp()));
        jsonObject.add("phone", ConfigCopier.toJsonElement(otpAuthenticateRequest.getPhone()));
        jsonObject.add("country_code", ConfigCopier.toJsonElement(otpAuthenticateRequest.getCountryCode()));
        addCommonParams(jsonObject, otpAuthenticateRequest.getMode(), otpAuthenticateRequest.getCountryIsoCode(), otpAuthenticateRequest.isMaskData(), otpAuthenticateRequest.isCheckVerified());
        String body = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(body, "body.toString()");
        return body;
    }

    public final String buildSignatureBody(TruecallerAuthRequest truecallerAuthRequest) {
        JsonObject jsonObject = new JsonObject();
        // As in buildOtpBody, these fields are added without any emptiness check.
        jsonObject.add("signature", ConfigCopier.toJsonElement(truecallerAuthRequest.getSignature()));
        jsonObject.add("payload", ConfigCopier.toJsonElement(truecallerAuthRequest.getPayload()));
        jsonObject.add("algorithm", ConfigCopier.toJsonElement(truecallerAuthRequest.getSignatureAlgorithm()));
        addCommonParams(jsonObject, truecallerAuthRequest.getMode(), truecallerAuthRequest.getCountryIsoCode(), truecallerAuthRequest.getMaskData(), truecallerAuthRequest.getCheckVerified());
        String body = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(body, "body.toString()");
        return body;
    }

    public final void updateProfile(ProfileVerificationRequest profileVerificationRequest, ProfileVerificationListener profileVerificationListener) {
        Intrinsics.checkNotNullParameter(profileVerificationRequest, "profileVerificationRequest");
        Intrinsics.checkNotNullParameter(profileVerificationListener, "listener");
        // Unlike authenticate, this request sets no basic auth headers, uses the request model's
        // own toJson output as the body, and is tagged with the fixed string
        // ONBOARDING_REQUEST_TAG instead of getRequestTag().
        String profileChangeUrl = ApiQueryBuilder.linkingProfileQuery();
        Intrinsics.checkNotNullExpressionValue(profileChangeUrl, "getProfileChangeUrl()");
        startRequest(new RequestBuilder2<ProfileVerificationResponse>()
                .post(ProfileVerificationResponse.class)
                .url(profileChangeUrl)
                .body(profileVerificationRequest.toJson())
                .listener(new ProfileVerificationAdapter(profileVerificationListener))
                .tag("ONBOARDING_REQUEST_TAG")
                .build());
    }
}
