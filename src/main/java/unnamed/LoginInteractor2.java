/*
 * Gathers login work: three requests built with RequestBuilder2 (guest login, token login and
 * auth-code verification), plus reads from the config singleton and user prefs. Each request sends
 * basic-auth headers and carries this class's request tag. Success goes to onUserSuccess or
 * onAuthSuccess; failure goes to onError2 with a fixed code and a model parsed from the Volley
 * error. createUserFromTrueCaller turns a Truecaller profile into a User tagged with the device
 * id.
 */
package unnamed;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.auth.model.AuthUserResponseModel;
import com.lormevan.consumer.auth.model.AuthVerificationRequestData;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.core.api.model.GdprQuestion;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.api.model.VersionInfoResponse;
import com.lormevan.consumer.core.auth.model.LoginOptionModel;
import com.truecaller.android.sdk.TrueProfile;

import java.util.ArrayList;

public class LoginInteractor2 extends Interactor {

    public void loginAsGuest(final UserCallback guestLoginCallback) {
        final androidx.collection.ArrayMap<String, String> guestUserHeaders = ApiHeaders.getBasicAuthHeaders();
        final String userQuery = ApiQueryBuilder.anonymousLoginQuery();
        // A GET request with no body; failures report error code 0.
        startRequest(new RequestBuilder2<User>()
                .get(User.class)
                .headers(guestUserHeaders)
                .url(userQuery)
                .listener(new ResponseListener<User>() {
                    @Override
                    public void onResponse(User response) {
                        // The flag is set on the parsed object before the callback sees it, so the
                        // receiver always gets a user marked as a guest.
                        response.isGuest = true;
                        guestLoginCallback.onUserSuccess(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        guestLoginCallback.onError2(0, ErrorLogger.parseError(error));
                    }
                })
                .tag(getRequestTag())
                .build());
    }

    public String getSessionToken() {
        // The returned value is the config singleton's country code.
        return AbConfigManager.getInstance().getCountryCode();
    }

    public final String getDeviceId() {
        return UserPrefs.getGcmRegId();
    }

    public ArrayList<GdprQuestion> getGdprQuestions() {
        VersionInfoResponse versionInfoResponse = AbConfigManager.getInstance().getVersionInfo();
        // Returns null when no version info is loaded, so callers must allow for null.
        return versionInfoResponse != null ? versionInfoResponse.gdprQuestions : null;
    }

    public User getUserFromIntent(Intent intent) {
        // Returns null for a null intent or one without a "user" extra.
        if (intent != null && intent.hasExtra("user")) {
            return intent.getParcelableExtra("user");
        }
        return null;
    }

    public User createUserFromTrueCaller(AuthUrlParser authUrlParser, TrueProfile trueProfile) {
        User user = new User();

        String phone = trueProfile.phoneNumber;
        // getCountryByIso must not return null for the profile's ISO code, or this line throws.
        user.countryCode = authUrlParser.getCountryByIso(trueProfile.countryCode).getCountryCode();
        user.countryIsoCode = trueProfile.countryCode;
        // Strips as many leading characters as the country code has. For example, code "91" and
        // number "919876543210" give phone "9876543210". A number shorter than the code throws
        // StringIndexOutOfBoundsException.
        user.phone = phone.substring(user.countryCode.length(), phone.length());
        user.isLoggedViaTrueCaller = true;
        user.payload = trueProfile.payload;
        user.trueCallerSignature = trueProfile.signature;
        user.setGcmRegisterInput(getDeviceId());
        return user;
    }

    public boolean isUserLoggedIn() {
        // The value is the config's hint-window flag.
        return AbConfigManager.getInstance().isHintWindowEnabled();
    }

    public void loginWithToken(String loginInput, final UserCallback loginCallback) {

        String loginQuery = ApiQueryBuilder.loginQuery();
        startRequest(new RequestBuilder2<User>()
                .post(User.class)
                .url(loginQuery)
                .listener(new ResponseListener<User>() {
                    @Override
                    public void onResponse(User user) {
                        loginCallback.onUserSuccess(user);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The code 1002 here, 1003 for verification and 0 for guest login let one
                        // ErrorCallback tell which request failed.
                        loginCallback.onError2(1002, ErrorLogger.parseError(error));
                    }
                })
                .headers(ApiHeaders.getBasicAuthHeaders())
                .tag(getRequestTag())
                .body(loginInput)
                .build()
        );
    }

    public void verifyAuthCode(final AuthVerificationRequestData verificationData, final AuthCallback authCallback) {
        final String verifyQuery = ApiQueryBuilder.loginChatQuery();

        startRequest(
                new RequestBuilder2<AuthUserResponseModel>()
                        .post(AuthUserResponseModel.class)
                        .url(verifyQuery)
                        .listener(new ResponseListener<AuthUserResponseModel>() {
                            @Override
                            public void onResponse(AuthUserResponseModel response) {
                                authCallback.onAuthSuccess(response);
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                authCallback.onError2(1003, ErrorLogger.parseError(error));
                            }
                        })
                        .headers(ApiHeaders.getBasicAuthHeaders())
                        .tag(getRequestTag())
                        .body(verificationData.toJson())
                        .build());
    }

    public LoginOptionModel getLoginOption() {
        return AbConfigManager.getInstance().getLoginOptionModel();
    }

    public void clearGdprQuestions() {
        VersionInfoResponse versionInfoResponse = AbConfigManager.getInstance().getVersionInfo();
        // This changes the VersionInfoResponse held by the config singleton, so every reader sees
        // the change. It does nothing when no version info is loaded.
        if (versionInfoResponse != null) {
            versionInfoResponse.setGdprQuestions(null);
        }
    }

    public void saveTrueCallerProfile(TrueProfile trueProfile) {
        // The profile is stored as a JSON string.
        UserPrefs.setTrueProfile(ConfigCopier.toJson(trueProfile));
    }

    @Override
    public String getRequestTag() {
        return LoginInteractor2.class.getSimpleName();
    }

    /**
     * Base of both callback types. errorCode identifies the request that failed.
     */
    public interface ErrorCallback {
        void onError2(int errorCode, ServerErrorModel errorModel);
    }

    public interface AuthCallback extends ErrorCallback {
        void onAuthSuccess(AuthUserResponseModel authResponse);
    }

    public interface UserCallback extends ErrorCallback {
        void onUserSuccess(User user);
    }


}
