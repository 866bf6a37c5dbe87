/*
 * Issues the login-related network calls: requesting an OTP, fetching login modes, and fetching
 * the user with a client token. Each request is built with RequestBuilder2, tagged with this
 * interactor's request tag and started through startRequest. Successful responses go straight to
 * the caller's listener. Failures are converted by ErrorLogger.toServerError and reported with a
 * request code: 1001 for the OTP and login-mode calls, and 1002 for the user fetch. The remaining
 * two methods read values from the AbConfigManager singleton and send no request.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.GenerateOtpResponse;
import com.lormevan.consumer.api.model.LoginModeResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.auth.model.TryOtherOptionModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.auth.model.LoginOptionModel;

public class LoginInteractor extends Interactor {

    /**
     * Listener for requestOtp; onError2 always receives code 1001 from it.
     */
    public interface OtpRequestListener {
        void onOtpSent(GenerateOtpResponse response);

        void onError2(int requestCode, ServerErrorModel error);
    }

    /**
     * Listener for fetchLoginModes; onError2 receives code 1001, the same code requestOtp uses.
     */
    public interface LoginModeListener {
        void onLoginModes(LoginModeResponse response);

        void onError2(int requestCode, ServerErrorModel error);
    }



    public void requestOtp(String countryCode, String phoneNumber, String clientId, int retryPresentation, OtpRequestListener listener) {
        // The purpose argument is fixed to "login", and the SMS retriever flag is read from
        // AbConfigManager at call time.
        String url = ApiQueryBuilder.generateOtpFullQuery(countryCode, phoneNumber, clientId, "login", retryPresentation, AbConfigManager.getInstance().isSmsRetrieverEnabled());
        startRequest(new RequestBuilder2<GenerateOtpResponse>()
                .setResponseClass(GenerateOtpResponse.class)
                .setUrl(url)
                .setListener(new ResponseListener<GenerateOtpResponse>() {
                    @Override
                    public void onResponse(GenerateOtpResponse response) {
                        listener.onOtpSent(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError2(1001, ErrorLogger.toServerError(error));
                    }
                })
                .setHeaders(ApiHeaders.getBasicAuthHeaders())
                .setTag(getRequestTag())
                .build());
    }


    public boolean isLoggedIn() {
        // Returns the hint window flag from AbConfigManager; no user, token or session is
        // consulted.
        return AbConfigManager.getInstance().isHintWindowEnabled();
    }

    public void fetchUser(String clientToken, LoginInteractor2.UserCallback listener) {
        String uurl = ApiQueryBuilder.loginQuery();
        // Uses setModelClass and passes clientToken through setToken. The listener type comes from
        // LoginInteractor2, and its errors carry code 1002.
        startRequest(new RequestBuilder2<User>()
                .setModelClass(User.class)
                .setUrl(uurl)
                .setListener(new ResponseListener<User>() {
                    @Override
                    public void onResponse(User user) {
                        listener.onUserSuccess(user);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError2(1002, ErrorLogger.toServerError(error));
                    }
                })
                .setHeaders(ApiHeaders.getBasicAuthHeaders())
                .setTag(getRequestTag())
                .setToken(clientToken)
                .build());
    }

    public void fetchLoginModes(String countryCode, String phoneNumber, String clientId, int retryPresentation, LoginModeListener listener) {
        // Takes the same arguments as requestOtp but builds its URL with initiateLoginQuery. Its
        // headers come from AppInitHelper's lookup table instead of the basic auth headers.
        String url = ApiQueryBuilder.initiateLoginQuery(countryCode, phoneNumber, clientId, "login", retryPresentation, AbConfigManager.getInstance().isSmsRetrieverEnabled());
        startRequest(new RequestBuilder2<LoginModeResponse>()
                .setResponseClass(LoginModeResponse.class)
                .setUrl(url)
                .setListener(new ResponseListener<LoginModeResponse>() {
                    @Override
                    public void onResponse(LoginModeResponse response) {
                        listener.onLoginModes(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError2(1001, ErrorLogger.toServerError(error));
                    }
                })
                .setHeaders(AppInitHelper.INSTANCE.getLookupTable())
                .setTag(getRequestTag())
                .build());
    }

    public TryOtherOptionModel getTryOtherOption() {
        AbConfigManager abConfigManager = AbConfigManager.getInstance();
        LoginOptionModel loginOptionModel = abConfigManager.getLoginOption();

        // With no login option configured, the caller gets null rather than a disabled model.
        if (loginOptionModel == null)
            return null;

        boolean tryOtherOptionEnabled = false;
        // A null flag from the Boolean getter counts as disabled; unboxing it without this check
        // would throw NullPointerException.
        if (loginOptionModel.isTryOtherOptionEnabled() != null) {
            tryOtherOptionEnabled = loginOptionModel.isTryOtherOptionEnabled();
        }

        // The option text is passed through even when the option is disabled.
        TryOtherOptionModel tryOtherOptionModel = new TryOtherOptionModel(tryOtherOptionEnabled
                , loginOptionModel.getTryOtherOptionText());

        return tryOtherOptionModel;
    }
}
