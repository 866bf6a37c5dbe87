/*
 * Defines the calls an OTP verification screen makes on its presenter, and the AuthListener
 * callbacks through which a presenter reports results back to the screen.
 */
package com.lormevan.consumer.auth.presenters;

import com.android.volley.VolleyError;
import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.auth.model.UserEnteredDetails;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;

import com.google.gson.JsonObject;

public interface PhoneAuthContract {

    void setOtpAutoDetected(boolean otpAutoDetected);

    void startSmsListening();

    void setConfig(OTPVerificationConfig config);

    void resendOtp();

    void submitOtp(String otp, UserEnteredDetails details);

    /**
     * Failures arrive through onError with an integer action code that names the failed request;
     * the presenters in this package use 20 to 24.
     */
    interface AuthListener {

        void onOtpSent(JsonObject response);

        void onLoginSuccess(User response);

        void onPhoneUpdateComplete();

        void onError(int actionCode, VolleyError error);

        void onEmailInvalid();

        void onNameInvalid();

        void onOtpInvalid();

        void onConsentRequired();

        void onPaymentOtpSent(JsonObject data);

        void onPaymentVerified(UserPaymentMethod updatedMethod);
    }
}
