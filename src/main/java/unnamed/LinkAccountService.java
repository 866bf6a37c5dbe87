package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.social_login.models.OnBoardingData;
import com.lormevan.consumer.social_login.models.VerificationApiResponse;
import com.lormevan.consumer.social_login.models.VerificationRequestData;

/**
 * Server calls of the account linking screen: verifying the chosen account and loading the
 * onboarding fields for a new account.
 */
public class LinkAccountService extends Interactor {

    public interface VerificationCallback {
        void onSuccess(VerificationApiResponse response);

        void onError(int errorCode, String errorMessage);
    }

    public interface OnBoardingCallback {
        void onSuccess(OnBoardingData response);

        void onError(int errorCode, String errorMessage);
    }

    public void verify(VerificationRequestData requestData, final VerificationCallback callback) {
        startRequest(new RequestBuilder2<VerificationApiResponse>()
                .post(VerificationApiResponse.class)
                .url(ApiQueryBuilder.verificationQuery())
                .body(requestData.toJson())
                .headers(RequestHeaders.getBasicAuthHeaders())
                .listener(new ResponseListener<VerificationApiResponse>() {
                    @Override
                    public void onResponse(VerificationApiResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(statusCode(error), ErrorLogger.toMessage(error));
                    }
                })
                .tag(getRequestTag())
                .build());
    }

    public void fetchOnBoardingData(String email, String phone, String countryCode, final OnBoardingCallback callback,
                                    String mode) {
        startRequest(new RequestBuilder2<OnBoardingData>()
                .get(OnBoardingData.class)
                .url(ApiQueryBuilder.createAccountOnboardingQuery(email, phone, countryCode, mode))
                .headers(RequestHeaders.getBasicAuthHeaders())
                .listener(new ResponseListener<OnBoardingData>() {
                    @Override
                    public void onResponse(OnBoardingData response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(statusCode(error), ErrorLogger.toMessage(error));
                    }
                })
                .tag(getRequestTag())
                .build());
    }

    private static int statusCode(VolleyError error) {
        return error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1;
    }
}
