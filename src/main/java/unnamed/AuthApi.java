package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.social_login.models.GenerateOtpApiResponse;

/**
 * The phone login screen's OTP request: asks the server to send an OTP to the user's phone through
 * the OTP login interactor.
 */
public class AuthApi {

    private final OtpLoginInteractor interactor = new OtpLoginInteractor();

    /** Told whether the OTP was sent. */
    public interface OtpCallback {
        void onSuccess(GenerateOtpApiResponse response);

        void onError(int errorCode, ServerErrorModel error);
    }

    public void requestOtp(User user, final OtpCallback callback) {
        interactor.generateOtp(user, new OtpLoginInteractor.GenerateOtpListener() {
            @Override
            public void onOtpGenerated(GenerateOtpApiResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(int rc, ServerErrorModel errorModel) {
                callback.onError(rc, errorModel);
            }
        });
    }
}
