/*
 * Turns the result of an email check into calls on LoginCallback: a success goes to onSocialLogin
 * and an error goes to onCancel.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.social_login.models.ValidateUserResponse;

public final class ValidateEmailListener implements ResponseListener<ValidateUserResponse> {
    public final LoginCallback loginCallback;
    public final String email;

    public ValidateEmailListener(LoginCallback loginCallback, String email) {
        this.loginCallback = loginCallback;
        this.email = email;
    }

    @Override
    public void onResponse(ValidateUserResponse validateUserResponse) {
        LoginCallback callback = loginCallback;
        // A null callback makes both outcomes a no-op.
        if (callback != null) {
            // A null response still triggers onSocialLogin, with null email, phone and user id but
            // the original email.
            callback.onSocialLogin(validateUserResponse == null ? null : validateUserResponse.getVerifiedEmail()
                    , validateUserResponse == null ? null : validateUserResponse.getVerifiedPhone()
                    , validateUserResponse == null ? null : validateUserResponse.getUserId(),
                    email);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LoginCallback callback = loginCallback;
        if (callback != null) {
            // The error itself is dropped; only the cancellation is reported.
            callback.onCancel();
        }
    }
}
