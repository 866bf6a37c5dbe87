/*
 * Bridges ProfileResponseListener callbacks for an AuthenticateApiResponse to the
 * AuthInteractor.AuthListener that authenticate wraps for each login request. The error callback
 * drops the numeric code and passes on only the server error model, and null arguments are
 * rejected before forwarding.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.social_login.models.AuthenticateApiResponse;

public final class AuthListenerAdapter extends ProfileResponseListener<AuthenticateApiResponse> {
    private final AuthInteractor.AuthListener listener;

    public AuthListenerAdapter(AuthInteractor.AuthListener authListener) {
        this.listener = authListener;
    }

    @Override
    public void onError(int code, ServerErrorModel serverErrorModel) {
        Intrinsics.checkNotNullParameter(serverErrorModel, "error");
        this.listener.onError(serverErrorModel);
    }

    @Override
    public void onResponse(AuthenticateApiResponse authenticateApiResponse) {
        Intrinsics.checkNotNullParameter(authenticateApiResponse, "response");
        this.listener.onSuccess(authenticateApiResponse);
    }
}
