/*
 * Passes the results of the user-id OTP request to OtpInteractor.GenerateOtpListener, the same way
 * the phone callback does: the response on success, or the code plus the error model's message on
 * failure.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.social_login.models.GenerateOtpApiResponse;

public final class GenerateOtpByUserIdCallback extends BaseResponseListener<GenerateOtpApiResponse> {

    public final OtpInteractor.GenerateOtpListener listener;

    public GenerateOtpByUserIdCallback(OtpInteractor.GenerateOtpListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onFailure(final int code, final ServerErrorModel error) {
        Intrinsics.checkNotNullParameter(error, "error");
        listener.onError(code, error.message);
    }

    @Override
    public void onSuccess(final GenerateOtpApiResponse response) {
        // A null response throws before it reaches the listener, so onSuccess always gets a
        // non-null object.
        Intrinsics.checkNotNullParameter(response, "response");
        listener.onSuccess(response);
    }

}
