/*
 * Forwards the outcome of the OTP generation request to a GenerateOtpListener. Success goes to
 * onOtpGenerated, and failure passes the int status and error model to onError. Both reject a null
 * argument before calling the listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.social_login.models.GenerateOtpApiResponse;

public final class OtpResponseAdapter extends BaseResponseListener<GenerateOtpApiResponse> {
    private final OtpLoginInteractor.GenerateOtpListener listener;

    public OtpResponseAdapter(OtpLoginInteractor.GenerateOtpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(int i, ServerErrorModel error) {
        Intrinsics.checkNotNullParameter(error, "error");
        listener.onError(i, error);
    }

    @Override
    public void onSuccess(GenerateOtpApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        listener.onOtpGenerated(response);
    }
}
