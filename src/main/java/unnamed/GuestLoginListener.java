/*
 * Handles the result of AuthInteractor.loginAsGuest. A returned User is flagged as a guest and
 * passed to the UserOtpListener. A Volley error is turned into a ServerErrorModel through
 * ErrorLogger and reported with code 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.api.model.User;

public final class GuestLoginListener implements ResponseListener<User> {
    private final OtpLoginInteractor.UserOtpListener listener;

    public GuestLoginListener(OtpLoginInteractor.UserOtpListener userOtpListener) {
        this.listener = userOtpListener;
    }

    @Override
    public void onResponse(User user) {
        Intrinsics.checkNotNullParameter(user, "response");
        user.isGuest = true;


        this.listener.onUserResolved(user);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Intrinsics.checkNotNullParameter(volleyError, "error");
        // UserOtpListener is assigned to OtpLoginInteractor.ErrorListener here, so it must be a
        // subtype of that interface.
        OtpLoginInteractor.ErrorListener errorListener = this.listener;
        ServerErrorModel errorModel = ErrorLogger.getErrorModel(volleyError);
        Intrinsics.checkNotNullExpressionValue(errorModel, "getErrorModel(error)");
        errorListener.onError(0, errorModel);
    }


}
