/*
 * Starts a server check of an email address or a phone number. Each request carries basic-auth
 * headers and the onboarding tag, and expects a ValidateUserResponse. The result goes to a
 * listener that holds the caller's LoginCallback together with the value that was checked, so that
 * value can be handed back with the result.
 */
package unnamed;

import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.social_login.models.ValidateUserResponse;

public final class UserValidationInteractor extends Interactor {
    public final void validateEmail(String email, LoginCallback loginCallback) {
        String url = ApiQueryBuilder.checkVerifyEmailQuery(email);
        startRequest(new RequestBuilder2<ValidateUserResponse>().setResponseClass(ValidateUserResponse.class)
                .setUrl(url).setListener(new ValidateEmailListener(loginCallback, email))
                .setHeaders(ApiHeaders.getBasicAuthHeaders()).setTag("ONBOARDING_REQUEST_TAG").build());
    }

    public final void validatePhone(String countryCode, String phone, LoginCallback loginCallback) {
        String url = ApiQueryBuilder.checkVerifyPhoneQuery(countryCode, phone);
        startRequest(new RequestBuilder2<ValidateUserResponse>().setResponseClass(ValidateUserResponse.class)
                .setUrl(url).setListener(new ValidatePhoneListener(loginCallback, phone))
                .setHeaders(ApiHeaders.getBasicAuthHeaders()).setTag("ONBOARDING_REQUEST_TAG").build());
    }
}
