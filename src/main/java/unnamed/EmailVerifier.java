package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.social_login.models.DefaultDeviceInfo;
import com.lormevan.consumer.social_login.models.VerificationRequestData;
import com.lormevan.consumer.social_login.models.VerifyEmailResponse;

/**
 * Verifies the email behind a social login: the token the chosen auth mode returned goes to the
 * verification endpoint, which answers with the verified email and its verification token.
 */
public final class EmailVerifier extends Interactor {

    public interface VerifyEmailListener {
        void onEmailVerified(VerifyEmailResponse response);

        void onError(int code, String message);
    }

    public void verifyEmail(String authMode, String oauthToken, String fbAccessToken, String redirectUri,
            final VerifyEmailListener listener) {
        VerificationRequestData request = new VerificationRequestData(null, authMode, "Consumer_Guest", null,
                oauthToken, null, null, null, null, authMode, redirectUri, null, null, fbAccessToken,
                new DefaultDeviceInfo());

        ResponseListener<VerifyEmailResponse> responseListener = new BaseResponseListener<VerifyEmailResponse>() {
            @Override
            public void onSuccess(VerifyEmailResponse response) {
                if (listener != null) {
                    listener.onEmailVerified(response);
                }
            }

            @Override
            public void onFailure(int statusCode, ServerErrorModel error) {
                if (listener != null) {
                    listener.onError(statusCode, error == null ? null : error.message);
                }
            }
        };

        startRequest(new RequestBuilder<>().
                post(VerifyEmailResponse.class).
                url(ApiQueryBuilder.verificationQuery()).
                listener(responseListener).
                headers(ApiHeaders.getBasicAuthHeaders()).
                body(request.toJson()).
                tag(getRequestTag()).build());
    }
}
