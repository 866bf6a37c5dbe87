package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.social_login.models.AuthenticateApiResponse;
import com.lormevan.consumer.social_login.models.ProfileVerificationRequest;
import com.lormevan.consumer.social_login.models.ProfileVerificationResponse;

/**
 * The social login screen's calls to the auth server: a login by social token, by OTP or by
 * signature, the verification of a linked phone or email, and the signed-in user's profile.
 */
public class LoginApi {

    public interface LoginCallback {
        void onLoginError(ServerErrorModel error);

        void onLoginSuccess(AuthenticateApiResponse response);
    }

    public interface VerifyCallback {
        void onVerified(ProfileVerificationResponse response);

        void onVerifyError(ServerErrorModel error);
    }

    private final AuthInteractor authInteractor = new AuthInteractor();

    /** Facebook hands an access token, the other providers an auth token; the body carries the one given. */
    public void socialLogin(SocialLoginRequest request, LoginCallback callback) {
        authInteractor.loginWithEmail(new AuthenticateByEmailRequest(request.authToken, request.accessToken,
                request.redirectionUrl, request.mode, null, null, true, false, AppUtils2.getCountryIso(true)),
                listenerFor(callback));
    }

    public void login(OtpAuthenticateRequest request, LoginCallback callback) {
        authInteractor.loginWithOtp(request, listenerFor(callback));
    }

    public void verify(TruecallerAuthRequest request, LoginCallback callback) {
        authInteractor.loginWithSignature(request, listenerFor(callback));
    }

    public void verifyLink(ProfileVerificationRequest request, final VerifyCallback callback) {
        authInteractor.updateProfile(request, new AuthInteractor.ProfileVerificationListener() {
            @Override
            public void onSuccess(ProfileVerificationResponse verificationResponse) {
                callback.onVerified(verificationResponse);
            }

            @Override
            public void onError(ServerErrorModel serverErrorModel) {
                callback.onVerifyError(serverErrorModel);
            }
        });
    }

    /** The user is read back with the session's access token, as after a login finished on the web. */
    public void fetchUserProfile(LoginInteractor2.UserCallback callback) {
        new LoginInteractor().fetchUser(UserSession.getInstance().getAccessToken(), callback);
    }

    private static AuthInteractor.AuthListener listenerFor(final LoginCallback callback) {
        return new AuthInteractor.AuthListener() {
            @Override
            public void onError(ServerErrorModel serverErrorModel) {
                callback.onLoginError(serverErrorModel);
            }

            @Override
            public void onSuccess(AuthenticateApiResponse authApiResponse) {
                callback.onLoginSuccess(authApiResponse);
            }
        };
    }
}
