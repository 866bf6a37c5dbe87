/*
 * Passes the results of the login-options request to a LoginOptionListener. A parsed model goes to
 * onLoginOptions. A Volley error is first turned into a ServerErrorModel by ErrorMapper and then
 * goes to onLoginOptionsError. Other callbacks are forwarded to ResponseDispatcher with this
 * adapter as the first argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.auth.model.LoginOptionModel;

public final class LoginOptionResponseAdapter implements ResponseListener<LoginOptionModel> {
    private final OtpLoginInteractor.LoginOptionListener listener;

    public LoginOptionResponseAdapter(OtpLoginInteractor.LoginOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(LoginOptionModel response) {
        // A null response throws before the listener is reached.
        Intrinsics.checkNotNullParameter(response, "response");
        listener.onLoginOptions(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        OtpLoginInteractor.LoginOptionListener listener = this.listener;
        ServerErrorModel errorModel = ErrorMapper.getErrorModel(error);
        // Throws if the mapper returns null, so the listener never receives a null error model.
        Intrinsics.checkNotNullExpressionValue(errorModel, "getErrorModel(error)");
        listener.onLoginOptionsError(errorModel);
    }

    /**
     * The remaining callbacks only delegate to ResponseDispatcher.
     */
    @Override
    public void onDataParsed(RequestInfo request, String data, Object parsed) {
        ResponseDispatcher.onDataParsed(this, request, data, parsed);
    }

    @Override
    public void onRequestStarted(RequestInfo request) {
        ResponseDispatcher.onRequestStarted(this, request);
    }

    @Override
    public void onResponse(RequestInfo request, Object response) {
        ResponseDispatcher.onResponse(this, request, response);
    }
}
