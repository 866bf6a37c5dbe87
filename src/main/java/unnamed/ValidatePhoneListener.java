/*
 * Turns the result of a phone check into calls on LoginCallback. Unlike the email listener, a
 * success goes to onSocialRegister and an error goes to onSignUp.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.social_login.models.ValidateUserResponse;

public final class ValidatePhoneListener implements ResponseListener<ValidateUserResponse> {
    public final LoginCallback loginCallback;
    public final String phone;

    public ValidatePhoneListener(LoginCallback loginCallback, String phone) {
        this.loginCallback = loginCallback;
        this.phone = phone;
    }

    @Override
    public void onResponse(ValidateUserResponse validateUserResponse) {
        LoginCallback callback = loginCallback;
        if (callback != null) {
            // A null response still calls onSocialRegister, with null verified email, phone and
            // user id followed by the checked phone.
            callback.onSocialRegister(validateUserResponse == null ? null : validateUserResponse.getVerifiedEmail()
                    , validateUserResponse == null ? null : validateUserResponse.getVerifiedPhone()
                    , validateUserResponse == null ? null : validateUserResponse.getUserId(),
                    phone);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Any network error is reported as a sign-up, which hides the phone's status; the error is dropped.
        LoginCallback callback = loginCallback;
        // When loginCallback is null, the error goes unreported.
        if (callback != null) {
            callback.onSignUp();
        }
    }
}
