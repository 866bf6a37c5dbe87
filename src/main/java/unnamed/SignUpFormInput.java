/*
 * One sign-up form field that exposes its value, validates it and writes it into a sign-up
 * request.
 */
package unnamed;

import com.lormevan.consumer.social_login.models.SignUpRequestVM;

public interface SignUpFormInput {
    String getInputValue();

    boolean isValid();

    void submit(SignUpRequestVM signUpRequest);
}
